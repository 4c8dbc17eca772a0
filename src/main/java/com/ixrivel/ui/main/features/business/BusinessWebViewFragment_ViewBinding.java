/*
 * Binds BusinessWebViewFragment's four view fields to an inflated layout and sends clicks on the
 * retry button to onRetryClicked. The retry view is kept so unbind can remove its listener. unbind
 * nulls the fields and that listener, and throws if called a second time.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessWebViewFragment_ViewBinding implements Unbinder {
  private BusinessWebViewFragment target;

  /**
   * Held only so unbind can detach the click listener installed here.
   */
  private View retryView;

  @UiThread
  public BusinessWebViewFragment_ViewBinding(final BusinessWebViewFragment target, View source) {
    this.target = target;

    target.view_topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.wv_business = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wv_business, "field 'wv_business'", WebView.class);
    target.rl_retry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rl_retry'", RelativeLayout.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_btn_retry, "field 'tv_btn_retry' and method 'onRetryClicked'");
    target.tv_btn_retry = butterknife.internal.Utils.castView(view, R.id.tv_btn_retry, "field 'tv_btn_retry'", TextView.class);
    retryView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so rapid
    // taps reach onRetryClicked once.
    retryView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWebViewFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.wv_business = null;
    target.rl_retry = null;
    target.tv_btn_retry = null;

    // Removing the listener stops clicks on the old view from calling into a fragment whose fields
    // are now null.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
