/*
 * Click listener for a view inside a dialog; it only dismisses that dialog. The stored
 * MainActivity is not used.
 */
package com.ixrivel.ui.activity;

import android.app.Dialog;
import android.view.View;

class MainDialogDismissListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    public void onClick(View view) {
        dialog.dismiss();
    }

    MainDialogDismissListener(MainActivity mainactivity, Dialog dialog1) {
        super();
        activity = mainactivity;
        dialog = dialog1;
    }
}
