/*
 * Closes the activity's time dialog without reading the selector, unlike the confirm handler.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarDialogDismissListener implements View.OnClickListener {
    final CarActivity activity;

    CarDialogDismissListener(CarActivity carActivity) {
        activity = carActivity;
    }

    @Override
    public void onClick(View view) {
        activity.timeDialog.dismiss();
    }
}
