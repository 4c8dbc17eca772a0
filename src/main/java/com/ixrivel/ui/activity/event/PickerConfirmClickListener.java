/*
 * Closes the picker from its complete button, then asks it to hand back the chosen options.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

/**
 * Click on the picker's "complete" button.
 */
class PickerConfirmClickListener implements View.OnClickListener {
    private final PickerViewInitializer pickerViewInitializer;

    PickerConfirmClickListener(PickerViewInitializer initializer) {
        this.pickerViewInitializer = initializer;
    }

    @Override
    public void onClick(View v) {
        pickerViewInitializer.activity.pickerView.dismiss();
        // returnData delivers the wheel selection, which the cancel path never does.
        pickerViewInitializer.activity.pickerView.returnData();
    }

}
