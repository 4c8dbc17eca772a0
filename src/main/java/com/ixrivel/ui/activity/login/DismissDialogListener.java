/*
 * Dialog button handler that closes its own dialog, whatever button index fired it, and does
 * nothing else to the sign-in screen.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    
    final SignInActivity activity;
    
    DismissDialogListener(SignInActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
