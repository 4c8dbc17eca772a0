/*
 * Dialog button handler that calls forceLogout(true) on the SeleteSignInActivity it was built
 * with, whichever button index is passed.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final SeleteSignInActivity activity;

    ConfirmClickListener(SeleteSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.forceLogout(true);
    }
}
