/*
 * Dialog button listener whose only action is dismissing the dialog it was clicked in.
 */
package com.ixrivel.utils;

import android.content.DialogInterface;

final class DismissButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
