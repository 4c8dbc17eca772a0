package com.ixrivel.view.sign_in;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission results of SignInViewMobileNumberFragment: request 0 is the phone state, which would
 * give the phone's own region code; when it is refused the default area code is shown.
 */
final class SignInViewMobileNumberFragmentPermissionsDispatcher {
    private static final int REQUEST_PHONE_STATE = 0;

    private SignInViewMobileNumberFragmentPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(SignInViewMobileNumberFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE && !PermissionUtils.verifyPermissions(grantResults)) {
            target.resetRegionCode();
        }
    }
}
