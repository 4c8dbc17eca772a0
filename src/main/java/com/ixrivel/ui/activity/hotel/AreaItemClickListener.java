/*
 * Handles a pick in the country-code list. The position indexes activity.countryCodes, so the list
 * must be in that order. The chosen code is stored in phoneCountryCode and shown in tv_area, then
 * the dialog closes.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
  final CreateHotelOrderActivity activity;

  AreaItemClickListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.phoneCountryCode= activity.countryCodes.get(position);
    activity.tv_area.setText(activity.countryCodes.get(position));
    activity.countryCodeDialog.dismiss();
  }
}
