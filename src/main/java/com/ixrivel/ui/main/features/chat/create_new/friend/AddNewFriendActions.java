/*
 * Runs the contacts and QR-scan actions at once when their permission is held, else requests it
 * for a later resume.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The add-friend screen's permission-gated actions: reading the contacts and scanning with the
 * camera run at once when allowed, else after the user grants the permission.
 */
final class AddNewFriendActions {
    /**
     * Request codes tell the result handler which action to resume; any other code is ignored.
     */
    private static final int REQUEST_CONTACTS = 31;
    private static final int REQUEST_CAMERA = 32;

    private AddNewFriendActions() {
    }

    /**
     * Both entry points call the same target method as the result handler, so an action behaves
     * the same whether granted before or after.
     */
    static void openMobileContactsWithPermissionCheck(AddNewFriendFragment target) {
        if (granted(target, Manifest.permission.READ_CONTACTS)) {
            target.openMobileContacts();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    static void scheduleQrScanWithPermissionCheck(AddNewFriendFragment target) {
        if (granted(target, Manifest.permission.CAMERA)) {
            target.scheduleQrScan();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(AddNewFriendFragment target, int requestCode, int[] grantResults) {
        // Only the first result is checked; an empty array or a denial does nothing.
        boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!ok) {
            return;
        }
        if (requestCode == REQUEST_CONTACTS) {
            target.openMobileContacts();
        } else if (requestCode == REQUEST_CAMERA) {
            target.scheduleQrScan();
        }
    }

    private static boolean granted(AddNewFriendFragment target, String permission) {
        // Uses the fragment's activity, so the fragment must be attached when an action is
        // started.
        return ContextCompat.checkSelfPermission(target.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
