/*
 * Dialog button handler that clears the Alipay-remarks flag and then starts payWithAlipayAsync,
 * the same entry PayStringCallback uses once the order string arrives.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class OrderConfirmDialogListener implements DialogInterface.OnClickListener {
  final CreateHotelOrderActivity activity;

  OrderConfirmDialogListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppPreferences.setAlipayRemarks(false);
                            activity.payWithAlipayAsync();
  }
}
