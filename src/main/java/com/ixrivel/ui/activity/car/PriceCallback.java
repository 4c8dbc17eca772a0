/*
 * Applies a price that comes back as a string: the parsed double goes to totalPrice, and a space,
 * the currency symbol and the formatted price go to the total label.
 */
package com.ixrivel.ui.activity.car;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.PriceFormatter;

class PriceCallback extends BaseCallback<String> {
    final CarActivity activity;

    PriceCallback(CarActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(String data) {
        // A body that is not numeric throws NumberFormatException here, before the label changes.
        activity.totalPrice = Double.parseDouble(data);
        activity.tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(AppPreferences.getBusinessCurrency()) + PriceFormatter.formatPrice(data));
    }
}
