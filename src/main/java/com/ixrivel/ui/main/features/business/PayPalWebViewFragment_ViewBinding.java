/*
 * Wires the fragment's WebView field and its ib_back button to backPress, and undoes both on
 * unbind. The listener is debounced, so rapid repeated taps call backPress only once within the
 * debounce window. Both lookups are required and fail if the layout lacks either id.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayPalWebViewFragment_ViewBinding implements Unbinder {
    private PayPalWebViewFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View ibBackView;

    @UiThread
    public PayPalWebViewFragment_ViewBinding(final PayPalWebViewFragment target, View source) {
        this.target = target;

        target.wvPayment = Utils.findRequiredViewAsType(source, R.id.wvPayment, "field 'wvPayment'", WebView.class);
        ibBackView = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
        ibBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPalWebViewFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call; removing the
        // listener stops the button from holding a reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPayment = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
