/*
 * Dialog click listener created with a SetPhoneActivity; its onClick takes no action of its own
 * for any button.
 */
package com.ixrivel.ui.activity.my.message;

import android.content.DialogInterface;

class SetPhoneDialogClickListener implements DialogInterface.OnClickListener {
    final SetPhoneActivity activity;

    SetPhoneDialogClickListener(SetPhoneActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
