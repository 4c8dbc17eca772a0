/*
 * Handles a tap in the area-code list dialog. It stores the chosen code on the order activity,
 * shows it in tv_area, and closes the dialog.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;
import android.widget.AdapterView;

class CarAreaItemClickListener implements AdapterView.OnItemClickListener {
    final CreateCarOrderActivity activity;

    CarAreaItemClickListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes areaCodes directly, so the dialog's list must show the same entries in
        // the same order.
        activity.areaCode = activity.areaCodes.get(position);
        activity.tv_area.setText(activity.areaCodes.get(position));
        activity.areaCodeDialog.dismiss();
    }
}
