/*
 * Dialog button handler that only closes the dialog it is attached to, whichever button index is
 * passed in.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SeleteSignInActivity activity;

    DismissClickListener(SeleteSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
