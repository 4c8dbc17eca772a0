/*
 * Click listener that dismisses the activity's date dialog without touching the date selector.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
  final CreateHotelOrderActivity activity;

  DismissPopupListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
                activity.dateDialog.dismiss();
  }
}
