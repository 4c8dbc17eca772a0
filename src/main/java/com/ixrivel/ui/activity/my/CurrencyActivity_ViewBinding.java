/*
 * Binds CurrencyActivity's two rows and two mark images from a root view and sets click listeners
 * on both rows. The row views are also kept here so unbind can remove those listeners. unbind
 * nulls the four activity fields and target, and throws IllegalStateException if called again.
 */
package com.ixrivel.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CurrencyActivity_ViewBinding implements Unbinder {
    private CurrencyActivity target;
    private View llRmbView;
    private View llHkView;

    @UiThread
    public CurrencyActivity_ViewBinding(CurrencyActivity currencyActivity, View view) {
        target = currencyActivity;
        // Each row is found once as a View and then cast to LinearLayout, so the field and the
        // click source are the same view.
        View rmb = Utils.findRequiredView(view, R.id.ll_rmb, "field 'll_rmb' and method 'onViewClicked'");
        currencyActivity.ll_rmb = Utils.castView(rmb, R.id.ll_rmb, "field 'll_rmb'", LinearLayout.class);
        llRmbView = rmb;
        // Listeners get both this binding and the activity.
        rmb.setOnClickListener(new CurrencyRmbClickListener(this, currencyActivity));
        currencyActivity.iv_rmb = Utils.findRequiredViewAsType(view, R.id.iv_rmb, "field 'iv_rmb'", ImageView.class);
        View hk = Utils.findRequiredView(view, R.id.ll_hk, "field 'll_hk' and method 'onViewClicked'");
        currencyActivity.ll_hk = Utils.castView(hk, R.id.ll_hk, "field 'll_hk'", LinearLayout.class);
        llHkView = hk;
        hk.setOnClickListener(new CurrencyHkClickListener(this, currencyActivity));
        currencyActivity.iv_hk = Utils.findRequiredViewAsType(view, R.id.iv_hk, "field 'iv_hk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyActivity currencyActivity = target;
        if (currencyActivity != null) {
            // Clearing target first makes any repeated unbind hit the throw below.
            target = null;
            currencyActivity.ll_rmb = null;
            currencyActivity.iv_rmb = null;
            currencyActivity.ll_hk = null;
            currencyActivity.iv_hk = null;
            llRmbView.setOnClickListener(null);
            llRmbView = null;
            llHkView.setOnClickListener(null);
            llHkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
