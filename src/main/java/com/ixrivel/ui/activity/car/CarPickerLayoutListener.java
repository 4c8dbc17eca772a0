/*
 * Sets up the port picker's custom layout by wiring its complete and cancel views to listeners.
 * Those listeners reach the picker through this object's activity.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import com.ixrivel.R;

/**
 * The picker calls customLayout with its inflated view, so tv_complete and tv_cancel must exist in
 * that layout.
 */
class CarPickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {
    final CarActivity activity;

    CarPickerLayoutListener(CarActivity carActivity) {
        activity = carActivity;
    }

    @Override
    public void customLayout(View view) {
        view.findViewById(R.id.tv_complete).setOnClickListener(new CarPickerCompleteListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CarPickerCancelListener(this));
    }
}
