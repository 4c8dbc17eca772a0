/*
 * Click listener that only asks CreateHotelOrderActivity to show its country-code dialog; it holds
 * no state besides the activity.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

class CountryCodeClickListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  CountryCodeClickListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showCountryCodeDialog();
  }
}
