/*
 * Dialog button handler that switches off the Alipay remarks preference and then starts payment
 * through the activity's payWithAlipay.
 */
package com.ixrivel.ui.activity;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class PayDialogPositiveListener implements DialogInterface.OnClickListener {
  final PayActivity activity;

  PayDialogPositiveListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppPreferences.setAlipayRemarks(false);
    activity.payWithAlipay();
  }
}
