/*
 * Gates image picking on the comment screen behind the read and write external-storage
 * permissions. Both are asked for together, and the picker opens either at once or after the user
 * grants them.
 */
package com.ixrivel.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 检查存储权限，如果已授权则直接打开图片选择，否则申请权限。
     */
    static void requestStoragePermission(CommentActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickImages();
        } else {
            // Request code 0 here must match the check in onStoragePermissionResult. That method
            // runs only if the activity forwards its onRequestPermissionsResult to it.
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    /**
     * 处理存储权限授权结果。
     */
    static void onStoragePermissionResult(CommentActivity activity, int requestCode, int[] grantResults) {
        // verifyPermissions requires every entry in grantResults to be granted, so denying either
        // permission skips the picker without any message.
        if (requestCode == 0 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickImages();
        }
    }
}
