/*
 * Handles the confirm button of the remarks dialog for a new order. It clears the stored remarks
 * flag, then submits the order.
 */
package com.ixrivel.ui.activity.car;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class CarAlipaySkipListener implements android.content.DialogInterface.OnClickListener {
    final CarOrderValidateListener owner;

    CarAlipaySkipListener(CarOrderValidateListener validateListener) {
        owner = validateListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared first, so once it reads false the validating listener goes straight
        // to submitOrder().
        AppPreferences.setAlipayRemarks(false);
        owner.activity.submitOrder();
    }
}
