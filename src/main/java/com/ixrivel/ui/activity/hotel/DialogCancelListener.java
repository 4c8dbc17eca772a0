/*
 * Dialog button handler that clears the Alipay-remarks flag before payWithAlipay starts, so the
 * flag is already false when that call runs.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class DialogCancelListener implements DialogInterface.OnClickListener {
  final CreateHotelOrderActivity activity;

  DialogCancelListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppPreferences.setAlipayRemarks(false);
                                activity.payWithAlipay();
  }
}
