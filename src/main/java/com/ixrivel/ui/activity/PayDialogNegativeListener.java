/*
 * Dialog button handler that switches off the Alipay remarks preference and then starts payment
 * through the activity's payWithAlipayThread.
 */
package com.ixrivel.ui.activity;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class PayDialogNegativeListener implements DialogInterface.OnClickListener {
  final PayActivity activity;

  PayDialogNegativeListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppPreferences.setAlipayRemarks(false);
    activity.payWithAlipayThread();
  }
}
