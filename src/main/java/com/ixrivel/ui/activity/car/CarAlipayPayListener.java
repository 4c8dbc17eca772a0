/*
 * Handles the confirm button of the remarks dialog for an order that already has an orderId. It
 * clears the stored remarks flag, then starts payment.
 */
package com.ixrivel.ui.activity.car;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class CarAlipayPayListener implements android.content.DialogInterface.OnClickListener {
    final CarOrderValidateListener owner;

    CarAlipayPayListener(CarOrderValidateListener validateListener) {
        owner = validateListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before paying, so once it reads false later clicks call pay()
        // without showing this dialog.
        AppPreferences.setAlipayRemarks(false);
        owner.activity.pay();
    }
}
