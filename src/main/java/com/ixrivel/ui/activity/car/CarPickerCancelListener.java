/*
 * Cancel button of the port picker's custom layout. It closes the picker without calling
 * returnData.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarPickerCancelListener implements View.OnClickListener {
    final CarPickerLayoutListener owner;

    CarPickerCancelListener(CarPickerLayoutListener layoutListener) {
        owner = layoutListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.portPicker.dismiss();
    }
}
