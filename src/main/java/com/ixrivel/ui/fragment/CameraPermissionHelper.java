/*
 * Handles permission results for request code 12 only: if PermissionUtils confirms that every
 * permission was granted, the given MoreMainFragment registers on its event bus, and other codes
 * do nothing.
 */
package com.ixrivel.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    static void onRequestPermissionsResult(final MoreMainFragment target, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case 12: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.registerEventBus();
                }
                break;
            }
        }
    }

    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
}
