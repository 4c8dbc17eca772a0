package com.ixrivel.ui.activity.my.message;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener{

    final PasswordSetActivity activity;

    LogoutConfirmListener(PasswordSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // travelLogout runs before dismiss, so the dialog closes only after travelLogout has been called.
        activity.getBaseActivity2().travelLogout();
        dialog.dismiss();
    }
}
