/*
 * Dialog button handler that calls SignInActivity.signIn(true) whichever button index fired it.
 * What the true flag does is decided inside signIn.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    
    final SignInActivity activity;
    
    DialogConfirmListener(SignInActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.signIn(true);
    }
}
