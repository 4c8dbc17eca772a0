package com.ixrivel.ui.main.features.more.Profile.change_phone;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission results of MoreViewProfileChangePhoneFragment: request 9 is the phone state; a grant
 * shows the default region code.
 */
final class MoreViewProfileChangePhoneFragmentPermissionsDispatcher {
    private static final int REQUEST_PHONE_STATE = 9;

    private MoreViewProfileChangePhoneFragmentPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(MoreViewProfileChangePhoneFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE && PermissionUtils.verifyPermissions(grantResults)) {
            target.showDefaultRegionCode();
        }
    }
}
