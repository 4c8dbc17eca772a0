/*
 * Runs a MainActivity action only when its permission is held, or asks for it first. Each
 * WithCheck method either calls the action at once or requests the permission under its own
 * request code. MainActivity must pass its permission results to onRequestPermissionsResult, which
 * matches the code and then runs the same action.
 */
package com.ixrivel.ui.main;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permissions of MainActivity: the accounts (to authorise the Google account again) and
 * the contacts (to add friends from them). A method runs once its permission is held.
 */
final class MainActivityPermissionsDispatcher {
    /**
     * The request codes tell apart the two results in onRequestPermissionsResult, so they must
     * differ.
     */
    private static final int REQUEST_RETRY_AUTHORIZATION = 0;
    private static final int REQUEST_CHECK_CONTACT = 1;
    private static final String[] PERMISSION_RETRY_AUTHORIZATION = {Manifest.permission.GET_ACCOUNTS};
    private static final String[] PERMISSION_CHECK_CONTACT = {Manifest.permission.READ_CONTACTS};

    private MainActivityPermissionsDispatcher() {
    }

    static void retryAuthorizationWithCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RETRY_AUTHORIZATION)) {
            target.reauthorize();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_RETRY_AUTHORIZATION, REQUEST_RETRY_AUTHORIZATION);
        }
    }

    static void checkContactPermissionWithCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECK_CONTACT)) {
            target.showAddFriendsDialog();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECK_CONTACT, REQUEST_CHECK_CONTACT);
        }
    }

    /**
     * If any result is not granted, nothing runs and the user gets no further prompt. An unknown
     * request code is ignored.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        if (requestCode == REQUEST_RETRY_AUTHORIZATION) {
            target.reauthorize();
        } else if (requestCode == REQUEST_CHECK_CONTACT) {
            target.showAddFriendsDialog();
        }
    }
}
