/*
 * Closes the picker from its cancel button without calling returnData, so no selection is
 * delivered.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

/**
 * Click on the picker's "cancel" button.
 * @see PickerConfirmClickListener
 */
class PickerCancelClickListener implements View.OnClickListener {
    final PickerViewInitializer pickerViewInitializer;
    PickerCancelClickListener(PickerViewInitializer initializer) {
        this.pickerViewInitializer = initializer;
    }

    @Override
    public void onClick(View v) {
        // The picker is reached through the initializer's activity.
        pickerViewInitializer.activity.pickerView.dismiss();
    }
}
