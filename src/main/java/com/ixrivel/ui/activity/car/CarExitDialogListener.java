/*
 * Dialog button handler that finishes the order-creation activity, leaving the screen without
 * submitting or paying.
 */
package com.ixrivel.ui.activity.car;

import android.content.DialogInterface;

class CarExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final CreateCarOrderActivity activity;

    CarExitDialogListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
