/*
 * Picker callback that stores the date as checkInDate and shows it formatted in tv_time when the
 * day check passes. SubmitOrderClickListener submits nothing while checkInDate is still null.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import com.ixrivel.utils.DateFormats;

import java.util.Date;

class DatePickedListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
  final CreateHotelOrderActivity activity;

  DatePickedListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    // only accept today or a later date
    if (activity.daysBetween(new Date(), date)>=0) {
                                    // A rejected date leaves checkInDate and tv_time at their
                                    // previous values.
                                    activity.checkInDate = date;
                                    activity.tv_time. setText(DateFormats.formatDate(date));
                                }
  }
}
