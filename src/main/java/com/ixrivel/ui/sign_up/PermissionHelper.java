package com.ixrivel.ui.sign_up;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission results of SignUpActivity: request 10 is the phone state, which would give the
 * phone's own region code; when it is refused the default area code is shown.
 */
final class PermissionHelper {
    private static final int REQUEST_PHONE_STATE = 10;

    private PermissionHelper() {
    }

    static void onRequestPermissionsResult(SignUpActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE && !PermissionUtils.verifyPermissions(grantResults)) {
            target.resetRegionCode();
        }
    }
}
