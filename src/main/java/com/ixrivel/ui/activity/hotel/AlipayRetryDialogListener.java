/*
 * Dialog button handler that clears the stored Alipay-remarks flag, so SubmitOrderClickListener
 * stops showing this prompt, then creates the order through the owning listener's activity.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class AlipayRetryDialogListener implements DialogInterface.OnClickListener {
  final SubmitOrderClickListener owner;

  AlipayRetryDialogListener(SubmitOrderClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppPreferences.setAlipayRemarks(false);
    CreateHotelOrderActivity activity=  owner.activity;
    activity.createOrder();
  }
}
