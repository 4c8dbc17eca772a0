/*
 * Asks for the contacts permission when it is missing, and reloads the contact list through the
 * fragment once that request is granted.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/** Reading the contacts needs their permission; the list is read again once it is granted. */
final class AddNewFriendMobileContactFragmentPermissionsDispatcher {
    private static final int REQUEST_CONTACTS = 33;

    private AddNewFriendMobileContactFragmentPermissionsDispatcher() {
    }

    static void checkPermissions(AddNewFriendMobileContactFragment target) {
        // When the permission is already held nothing happens here; loading the list is left to
        // the caller.
        if (!PermissionUtils.hasSelfPermissions(target.getActivity(), Manifest.permission.READ_CONTACTS)) {
            target.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    static void onRequestPermissionsResult(AddNewFriendMobileContactFragment target, int requestCode, int[] grantResults) {
        // Other request codes are ignored.
        if (requestCode == REQUEST_CONTACTS && PermissionUtils.verifyPermissions(grantResults)) {
            target.refreshContacts();
        }
    }
}
