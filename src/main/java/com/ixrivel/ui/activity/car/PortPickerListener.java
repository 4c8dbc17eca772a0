/*
 * Handles a pick in the port picker: it stores the first-column index as portIndex, shows that
 * port's name and asks CarActivity for a new price. options1 must be a valid index into ports.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PortPickerListener implements OnOptionsSelectListener {
    final CarActivity activity;

    PortPickerListener(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.portIndex = options1;
        activity.tv_selete_port.setText(activity.ports.get(activity.portIndex).getName());

        activity.requestRealCartPrice();
    }
}
