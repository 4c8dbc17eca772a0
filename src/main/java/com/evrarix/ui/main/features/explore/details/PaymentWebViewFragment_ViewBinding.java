/*
 * Binds the payment fragment's WebView field and routes clicks on ib_back to backPress. unbind may
 * run once: it nulls the field and removes the listener, and a repeat call throws
 * IllegalStateException.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class PaymentWebViewFragment_ViewBinding implements Unbinder {
  private PaymentWebViewFragment target;

  private View viewBack;

  @UiThread
  public PaymentWebViewFragment_ViewBinding(final PaymentWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.wvPayment = Utils.findRequiredViewAsType(source, R.id.wvPayment, "field 'wvPayment'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
    viewBack = view;
    // DebouncingOnClickListener ignores repeat clicks until its re-enable task runs on the main
    // thread, so a quick double tap reaches backPress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPayment = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
