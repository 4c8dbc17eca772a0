package com.ixrivel.utils;

import android.app.Dialog;
import android.view.View;

/**
 * The confirm button of the simple message dialog: closes it.
 */
final class CloseClickListener implements View.OnClickListener {

    private final Dialog dialog;

    CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
