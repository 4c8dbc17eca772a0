/*
 * Handles a date picked in the time picker. Past dates are ignored, and a future date either
 * triggers a car-type lookup or is stored as goTime.
 */
package com.ixrivel.ui.activity.car;

import android.text.TextUtils;
import android.view.View;

import com.ixrivel.utils.DateFormats;

import java.util.Date;

class CarTimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final CarActivity activity;

    CarTimeSelectListener(CarActivity carActivity) {
        activity = carActivity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The date is compared with the clock at the moment of selection, so even a millisecond in
        // the past is dropped with no feedback.
        if ((date.getTime() - new Date().getTime()) < 0L) {
            return;
        }
        // With both addresses filled, the date goes to loadCarTypes and goTime is left unchanged.
        // For example, if goAddress is set and backAddress is empty, the date is stored instead.
        if (!(TextUtils.isEmpty(activity.goAddress) ||
                TextUtils.isEmpty(activity.backAddress))) {
            activity.loadCarTypes(date, activity.goAddress, activity.backAddress, activity.goLatLng, activity.backLatLng);
            return;
        }
        activity.goTime = date;
        activity.goTimeText = DateFormats.formatDateMinute(date);
        activity.tv_selete_time_1.setText(DateFormats.formatDateTime(date));
    }
}
