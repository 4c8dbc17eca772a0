/*
 * Confirm button of the date dialog: it calls the date selector's getSeleteDateTime and then
 * dismisses dateDialog.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

class DatePickConfirmListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  DatePickConfirmListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
                activity.dateTimeSelector.getSeleteDateTime();
                activity.dateDialog.dismiss();
  }
}
