/*
 * Complete button of the port picker's custom layout. It closes the picker and then calls
 * returnData on it.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

class CarPickerCompleteListener implements View.OnClickListener {
    final CarPickerLayoutListener owner;

    CarPickerCompleteListener(CarPickerLayoutListener layoutListener) {
        owner = layoutListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.portPicker.dismiss();
        owner.activity.portPicker.returnData();
    }
}
