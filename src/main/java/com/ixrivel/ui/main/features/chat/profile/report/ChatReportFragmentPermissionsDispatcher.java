/*
 * Gates screenshot picking on the read-storage permission. request runs pickImages at once if the
 * permission is held and otherwise asks for it; onResult runs pickImages when that request is
 * granted.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Picking screenshots needs the storage permission; the pick runs once it is granted. */
final class ChatReportFragmentPermissionsDispatcher {
    private static final int REQUEST_STORAGE = 71;

    private ChatReportFragmentPermissionsDispatcher() {
    }

    static void request(ChatReportFragment target) {
        if (ContextCompat.checkSelfPermission(target.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            target.pickImages();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    static void onResult(ChatReportFragment target, int requestCode, int[] grantResults) {
        // Other request codes, empty results and denials are ignored; only the first result is
        // read, since one permission is asked.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.pickImages();
        }
    }
}
