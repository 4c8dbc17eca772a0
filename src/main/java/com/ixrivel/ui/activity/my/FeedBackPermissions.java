/*
 * Guards image picking on the feedback screen with the external storage read and write
 * permissions. The request method opens the picker at once when both permissions are already held,
 * and otherwise asks the system. The result method opens the picker when the answer comes back
 * with the permissions granted.
 */
package com.ixrivel.ui.activity.my;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedBackPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestStoragePermission(FeedBackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickImages();
        } else {
            // handleStoragePermissionResult matches request code 7, so the two values must stay
            // equal.
            ActivityCompat.requestPermissions(activity, permissions, 7);
        }
    }

    static void handleStoragePermissionResult(FeedBackActivity activity, int requestCode,
                                              int[] grantResults) {
        switch (requestCode) {
            case 7:
                // If the user denies, nothing happens. The picker opens only when
                // verifyPermissions accepts the grant results.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickImages();
                }
                break;
            default:
                break;
        }
    }
}
