/*
 * Wires the custom picker layout when it is built: finds the complete, title and cancel views,
 * keeps the title view on the activity as pickerTitle for later text, and attaches confirm and
 * cancel listeners that reach the activity's pickerView through this object.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixrivel.R;

/**
 * Sets up the custom picker layout: title and the complete and cancel buttons.
 */
class PickerViewInitializer implements CustomListener {
    final SelectEventActivity activity;

    PickerViewInitializer(SelectEventActivity activity) {
        this.activity = activity;
    }
    @Override
    public void customLayout(View v){
        TextView complete = (TextView) v.findViewById(R.id.tv_complete);
        activity.pickerTitle = (TextView) v.findViewById(R.id.tv_selete_title);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        complete.setOnClickListener(new PickerConfirmClickListener(this));
        cancel.setOnClickListener(new PickerCancelClickListener(this));
    }
}
