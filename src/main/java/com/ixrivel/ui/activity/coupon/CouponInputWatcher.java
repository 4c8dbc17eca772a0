/*
 * Watches the coupon code field and, after every edit, tells CouponActivity whether the field
 * holds any text.
 */
package com.ixrivel.ui.activity.coupon;

import android.text.Editable;
import android.text.TextWatcher;

/** The redeem button is enabled only while a code is typed. */
class CouponInputWatcher implements TextWatcher {
    final CouponActivity activity;

    CouponInputWatcher(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a code of only spaces count as empty: "  " has length 0, so it gives
        // false.
        activity.setConvertibleState(s.toString().trim().length() > 0);
    }
}
