/*
 * Gates media picking on the read-storage permission. The pick runs at once when the permission is
 * held; otherwise it is requested under its own code. The fragment must pass permission results to
 * onRequestPermissionsResult, which picks only for that code when all results are granted.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/** Picking an event's media needs the storage permission; the pick runs once it is granted. */
final class MultimediaFragmentPermissionsDispatcher {
    /**
     * Lets results meant for other permission requests be ignored.
     */
    private static final int REQUEST_PICK = 91;
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private MultimediaFragmentPermissionsDispatcher() {
    }

    static void pickMediaWithPermissionCheck(MultimediaFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE)) {
            target.pickMedia();
        } else {
            target.requestPermissions(STORAGE, REQUEST_PICK);
        }
    }

    static void onRequestPermissionsResult(MultimediaFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PICK && PermissionUtils.verifyPermissions(grantResults)) {
            target.pickMedia();
        }
    }
}
