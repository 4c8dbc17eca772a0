package com.ixrivel.ui.activity.event;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

/**
 * Confirms the Alipay remarks dialog: stops showing it again and starts the payment.
 */
class AlipayRemarkDialogListener implements DialogInterface.OnClickListener {
    private final PayClickListener payClickListener;

    AlipayRemarkDialogListener(PayClickListener listener) {
        payClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before paying, so PayClickListener skips this dialog on every later
        // payment.
        AppPreferences.setAlipayRemarks(false);
        payClickListener.activity.startPay();
    }
}
