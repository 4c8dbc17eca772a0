/*
 * Binds the payment WebView into PayPalWebViewActivity and clears it on unbind. The lookup throws
 * if the view is missing or is not a WebView.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;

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
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPayment = null;
  }
}
