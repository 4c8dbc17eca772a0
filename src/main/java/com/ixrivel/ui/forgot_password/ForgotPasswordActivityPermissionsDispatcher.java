package com.ixrivel.ui.forgot_password;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission results of ForgotPasswordActivity: request 9 is the phone state; a grant is handed
 * to the activity.
 */
final class ForgotPasswordActivityPermissionsDispatcher {
    private static final int REQUEST_PHONE_STATE = 9;

    private ForgotPasswordActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(ForgotPasswordActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE && PermissionUtils.verifyPermissions(grantResults)) {
            target.onPermissionGranted();
        }
    }
}
