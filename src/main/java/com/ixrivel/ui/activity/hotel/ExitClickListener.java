/*
 * Click listener that only forwards to CreateHotelOrderActivity.onExitRequested; it keeps no state
 * besides the activity.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  ExitClickListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onExitRequested();
  }
}
