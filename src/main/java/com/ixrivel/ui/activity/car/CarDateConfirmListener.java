/*
 * Confirm button of the time dialog. It asks the date-time selector for its current selection,
 * then closes the dialog.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarDateConfirmListener implements View.OnClickListener {
    final CarActivity activity;

    CarDateConfirmListener(CarActivity carActivity) {
        activity = carActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dateTimeSelector.getSeleteDateTime();
        activity.timeDialog.dismiss();
    }
}
