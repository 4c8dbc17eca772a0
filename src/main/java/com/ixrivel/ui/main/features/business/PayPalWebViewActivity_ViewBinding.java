/*
 * Assigns the activity's wvPayment field from R.id.wvPayment in the source view and clears it
 * again on unbind; the lookup is required, so a layout without that id fails at bind time.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.Utils;

public class PayPalWebViewActivity_ViewBinding implements Unbinder {
    private PayPalWebViewActivity target;

    @UiThread
    public PayPalWebViewActivity_ViewBinding(PayPalWebViewActivity target, View source) {
        this.target = target;

        target.wvPayment = Utils.findRequiredViewAsType(source, R.id.wvPayment, "field 'wvPayment'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPalWebViewActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPayment = null;
    }
}
