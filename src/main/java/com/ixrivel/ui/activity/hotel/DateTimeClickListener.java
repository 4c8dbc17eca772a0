/*
 * Click listener that only asks CreateHotelOrderActivity to open its date-time dialog.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

class DateTimeClickListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  DateTimeClickListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.showDateTimeDialog();
  }
}
