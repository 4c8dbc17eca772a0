/*
 * Dialog button listener that dismisses its own dialog. It reads neither the button index i nor
 * the stored MainActivity.
 */
package com.ixrivel.ui.activity;

import android.content.DialogInterface;

class MainDismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    MainDismissDialogListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
