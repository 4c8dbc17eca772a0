/*
 * Applies a picker selection according to the activity's pickerType. Type 3 picks a port from
 * portList; type 2 picks a car port, stores its id as cityCode, shows car types and tries to price
 * the car; type 1 picks an operate option, sets rows and the time label through updateVisibility,
 * then requests car types for the relevant time, or, with no time yet, stores the product type and
 * loads the matching ports.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixrivel.R;

/**
 * Handles an option picked in the picker: a port, a car option or a hotel option.
 */
class TimeOptionSelectListener implements OnOptionsSelectListener {
    private final SelectEventActivity selectEventActivity;

    TimeOptionSelectListener(SelectEventActivity activity) {
        selectEventActivity = activity;
    }
    @Override
    public void onOptionsSelect(int optionsPosition1, int option2, int options3, View v) {
        // Only the first wheel position is used; the second and third are ignored.
        if (selectEventActivity.pickerType == 3) {
            selectEventActivity.portIndex = optionsPosition1;
            selectEventActivity.tv_3car_port.setText(selectEventActivity.portList.get(selectEventActivity.portIndex).getName());
        } else if (selectEventActivity.pickerType == 1) {
            selectEventActivity.fr_selete_2.setVisibility(View.VISIBLE);
            selectEventActivity.v_d1.setVisibility(View.VISIBLE);
            // Positions 0 to 2 use the car-time label, 3 and 4 the port car label, 5 the back-time
            // label without a colon; other positions change no rows here.
            if (optionsPosition1 == 0) {
                selectEventActivity.updateVisibility(optionsPosition1, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, selectEventActivity.getString(R.string.travel_hk_car_time) + "：");
            } else if (optionsPosition1 == 1) {
                selectEventActivity.updateVisibility(optionsPosition1, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, selectEventActivity.getString(R.string.travel_hk_car_time) + "：");
            } else if (optionsPosition1 == 2) {
                selectEventActivity.updateVisibility(optionsPosition1, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, selectEventActivity.getString(R.string.travel_hk_car_time) + "：");
            } else if (optionsPosition1 == 3) {
                selectEventActivity.updateVisibility(optionsPosition1, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, selectEventActivity.getString(R.string.travel_port_car_timt) + "：");
            } else if (optionsPosition1 == 4) {
                selectEventActivity.updateVisibility(optionsPosition1, View.VISIBLE, View.GONE, View.GONE, View.GONE, selectEventActivity.getString(R.string.travel_port_car_timt) + "：");
            } else if (optionsPosition1 == 5) {
                selectEventActivity.updateVisibility(optionsPosition1, View.VISIBLE, View.GONE, View.GONE, View.GONE, selectEventActivity.getString(R.string.travel_event_back_time));
            }
            // Position 2 is the only one keyed to backTime; every other position uses goTime.
            if ("2".equals(optionsPosition1 + "")) {
                if (selectEventActivity.backTime != null) {
                    selectEventActivity.requestCarTypes(""+selectEventActivity.operateList.get(optionsPosition1).getId(), selectEventActivity.backTime);
                } else {
                    // With no time set yet, the chosen option is shown and stored as productType,
                    // and the port list is requested instead of car types.
                    selectEventActivity.productType = selectEventActivity.operateList.get(optionsPosition1).getId() + "";
                    selectEventActivity.tv_selete_1.setText(selectEventActivity.operateList.get(optionsPosition1).getName());
                    selectEventActivity.requestMatchPortList();
                }
            } else {
                if (selectEventActivity.goTime != null) {
                    selectEventActivity.requestCarTypes(""+selectEventActivity.operateList.get(optionsPosition1).getId(), selectEventActivity.goTime);
                } else {
                    selectEventActivity.productType = selectEventActivity.operateList.get(optionsPosition1).getId() + "";
                    selectEventActivity.tv_selete_1.setText(selectEventActivity.operateList.get(optionsPosition1).getName());
                    selectEventActivity.requestMatchPortList();
                }
            }
            // The remark row shows and the car price resets after any type-1 choice, whichever
            // request ran.
            selectEventActivity.ll_remarl_car.setVisibility(View.VISIBLE);
            selectEventActivity.resetCarPrice();
        } else if (selectEventActivity.pickerType == 2) {
            // cityCode is the chosen car port's id as text and is passed on to showCarTypes.
            selectEventActivity.cityCode = selectEventActivity.cartPortList.get(optionsPosition1).getId() + "";
            selectEventActivity.tv_selete_2.setText(selectEventActivity.cartPortList.get(optionsPosition1).getName());
            selectEventActivity.showCarTypes(selectEventActivity.cityCode);
            selectEventActivity.tryRequestCartPrice();
        }
    }
}
