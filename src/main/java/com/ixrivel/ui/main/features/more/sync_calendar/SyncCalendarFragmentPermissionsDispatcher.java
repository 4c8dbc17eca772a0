/*
 * Wraps three actions of SyncCalendarFragment in a permission check: toggle and turn-off need both
 * calendar permissions, and start needs the accounts permission. When a permission is missing, the
 * fragment requests it with a code naming the action. onRequestPermissionsResult maps that code
 * back to the same action once every permission is granted.
 */
package com.ixrivel.ui.main.features.more.sync_calendar;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks before SyncCalendarFragment changes the device calendar (toggle, turn off) or
 * picks the Google account (start): with the permissions granted it goes on at once, else it asks,
 * and a grant in the result goes on.
 */
final class SyncCalendarFragmentPermissionsDispatcher {
    /**
     * Distinct codes let the result find which action was waiting.
     */
    private static final int REQUEST_TOGGLE = 40;
    private static final int REQUEST_START = 41;
    private static final int REQUEST_TURN_OFF = 42;
    /**
     * Both must be held; holding only one still triggers the request.
     */
    private static final String[] CALENDAR = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    private static final String[] ACCOUNTS = {"android.permission.GET_ACCOUNTS"};

    private SyncCalendarFragmentPermissionsDispatcher() {
    }

    static void toggleSyncWithPermissionCheck(SyncCalendarFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALENDAR)) {
            target.toggleSync();
        } else {
            // The request goes through the fragment, so the answer reaches the fragment's own
            // onRequestPermissionsResult.
            target.requestPermissions(CALENDAR, REQUEST_TOGGLE);
        }
    }

    static void startSyncWithPermissionCheck(SyncCalendarFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), ACCOUNTS)) {
            target.startSync();
        } else {
            target.requestPermissions(ACCOUNTS, REQUEST_START);
        }
    }

    static void turnOffSyncWithPermissionCheck(SyncCalendarFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALENDAR)) {
            target.turnOffSync();
        } else {
            target.requestPermissions(CALENDAR, REQUEST_TURN_OFF);
        }
    }

    static void onRequestPermissionsResult(SyncCalendarFragment target, int requestCode, int[] grantResults) {
        // Any denial ends here and the action is dropped with no retry. An unknown code is also
        // ignored below.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        if (requestCode == REQUEST_TOGGLE) {
            target.toggleSync();
        } else if (requestCode == REQUEST_START) {
            target.startSync();
        } else if (requestCode == REQUEST_TURN_OFF) {
            target.turnOffSync();
        }
    }
}
