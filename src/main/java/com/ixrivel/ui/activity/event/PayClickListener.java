/*
 * Decides what the pay button does: without an orderSn the order is submitted first; with one,
 * payment starts, except that payMethod 2 with the Alipay remarks preference set shows a confirm
 * dialog first.
 */
package com.ixrivel.ui.activity.event;

import android.content.DialogInterface;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;

/**
 * Pays an existing order, or submits the order first when none exists yet.
 */
class PayClickListener implements View.OnClickListener {
    final CreateEventOrderActivity activity;

    PayClickListener(CreateEventOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderSn != null) {
            // Confirming that dialog clears the preference and then starts payment, so it keeps
            // appearing until confirmed once.
            if (activity.payMethod == 2 && AppPreferences.getAlipayRemarks()) {
                DialogInterface.OnClickListener onClickListener = new AlipayRemarkDialogListener(this);
                activity.getBaseActivity2().showConfirmDialog(activity.getString(R.string.travel_alipay_remarks), onClickListener);
            } else {
                activity.startPay();
            }
        } else {
            activity.submitOrder();
        }
    }
}
