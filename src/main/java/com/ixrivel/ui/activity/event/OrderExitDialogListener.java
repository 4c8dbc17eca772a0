/*
 * Dialog button handler that clears the saved Alipay remarks flag and then asks the activity to
 * create the order, whatever button index arrives.
 */
package com.ixrivel.ui.activity.event;

import android.content.DialogInterface;

import com.ixrivel.session.AppPreferences;

class OrderExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final CreateEventOrderActivity activity;

    OrderExitDialogListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        AppPreferences.setAlipayRemarks(false);
        activity.createOrder();
    }
}
