/*
 * Gates the order screen's action button. After checking the contact fields and the area code, it
 * either pays for an existing order or submits a new one. A confirmation dialog comes first when
 * payType is 2 and the remarks flag is set.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;

class CarOrderValidateListener implements View.OnClickListener {
    final CreateCarOrderActivity activity;

    CarOrderValidateListener(CreateCarOrderActivity createCarOrderActivity) {
        activity = createCarOrderActivity;
    }

    @Override
    public void onClick(View view) {
        // Name, email and phone must all be non-empty. Otherwise the click does nothing, and no
        // message is shown here.
        if (!"".equals(activity.edt_name.getText().toString()) && !"".equals(activity.edt_email.getText().toString()) && !"".equals(activity.edt_phone.getText().toString())) {
            // A missing area code also ends the click silently.
            if (activity.areaCode == null) {
                return;
            }
            // When orderId is non-null the click leads to pay(), never to submitOrder().
            if (activity.orderId != null) {
                // The dialog is shown only when both conditions hold. For example, payType 1, or a
                // cleared flag, pays at once.
                if (activity.payType != 2 || !AppPreferences.getAlipayRemarks()) {
                    activity.pay();
                } else {
                    CarAlipayPayListener carAlipayPayListener = new CarAlipayPayListener(this);
                    activity.getBaseActivity2().showConfirmDialog(activity.getString(R.string.travel_alipay_remarks), carAlipayPayListener);
                    return;
                }
                return;
            }
            if (activity.payType != 2 || !AppPreferences.getAlipayRemarks()) {
                activity.submitOrder();
            } else {
                CarAlipaySkipListener carAlipaySkipListener = new CarAlipaySkipListener(this);
                activity.getBaseActivity2().showConfirmDialog(activity.getString(R.string.travel_alipay_remarks), carAlipaySkipListener);
            }
        }
    }
}
