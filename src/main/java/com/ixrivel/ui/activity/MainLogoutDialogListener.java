/*
 * Dialog button listener that calls onRefresh on MainActivity's presenter; it does not check which
 * button (i) was pressed.
 */
package com.ixrivel.ui.activity;

import android.content.DialogInterface;

class MainLogoutDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.presenter.onRefresh();
    }

    MainLogoutDialogListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
