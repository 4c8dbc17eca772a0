/*
 * Static helpers that run MainActivity's permission flow. requestContactsPermission either shows a
 * rationale dialog or asks for READ_CONTACTS with request code 2. handlePermissionResult routes
 * the results for codes 1 and 2 back into MainActivity.
 */
package com.ixrivel.ui.activity;

import android.support.v4.app.ActivityCompat;

final class MainPermissionHelper {
    private static final String ACALENDAR_AND_CONTACTS_PERMISSIONS[] = {
        "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR", "android.permission.READ_CONTACTS"
    };
    /**
     * This array is the only one used for the rationale check and for the request in this class.
     */
    private static final String CONTACTS_PERMISSIONS[] = {
        "android.permission.READ_CONTACTS"
    };

    static void handlePermissionResult(MainActivity mainactivity, int requestCode, int grantResults[])
    {
        // For code 1, all results granted leads to doNothing; any denial falls back to
        // checkContactsPermission.
        if (requestCode == 1)
        {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults))
            {
                mainactivity.doNothing();
            } else
            {
                mainactivity.checkContactsPermission();
            }
        } else if (requestCode == 2 && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults))
        {
            // For code 2, a grant shows the contacts dialog. A denied code 2, or any other code,
            // does nothing.
            mainactivity.showContactsPermissionDialog();
        }
    }

    static void requestContactsPermission(MainActivity mainactivity)
    {
        // When a rationale should be shown, the dialog is shown instead of requesting. Otherwise the request
        // uses code 2, which handlePermissionResult expects.
        if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(mainactivity, CONTACTS_PERMISSIONS))
        {
            mainactivity.showContactsPermissionDialog();
            return;
        } else
        {
            ActivityCompat.requestPermissions(mainactivity, CONTACTS_PERMISSIONS, 2);
            return;
        }
    }
}
