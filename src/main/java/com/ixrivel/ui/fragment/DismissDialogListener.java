/*
 * Dialog button listener that, whichever button was pressed, simply dismisses the dialog that
 * raised the click.
 */
package com.ixrivel.ui.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MoreMainFragment fragment;

    DismissDialogListener(MoreMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
