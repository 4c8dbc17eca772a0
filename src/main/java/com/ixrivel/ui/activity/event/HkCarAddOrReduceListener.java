/*
 * Handles add or reduce taps in the HK car list. With product type "3" and a car already selected,
 * it resets the car selection and shows a notice, with no price request. Otherwise it asks for a
 * new cart price.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.utils.DialogUtils;

class HkCarAddOrReduceListener implements CarTypeAdapter.CarTypeActionListener {
    final SelectEventActivity activity;

    HkCarAddOrReduceListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onClickAddOrReduce(String s)
    {
        if("3".equals(activity.productType) && activity.hasSelectedCar())
        {
            activity.resetCarSelection();
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.travel_hk_car_remark_1));
        } else
        {
            activity.tryRequestCartPrice();
        }
    }
}
