package com.ixrivel.utils;

import android.app.Dialog;
import android.view.View;

/**
 * A view click that closes the dialog it belongs to (the share sheet's cancel).
 */
final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
