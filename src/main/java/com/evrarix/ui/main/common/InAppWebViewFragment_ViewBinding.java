/*
 * Connects InAppWebViewFragment's two view fields to the views in its inflated layout and clears
 * them again on unbind.
 */
package com.evrarix.ui.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class InAppWebViewFragment_ViewBinding implements Unbinder {
  private InAppWebViewFragment target;

  @UiThread
  public InAppWebViewFragment_ViewBinding(InAppWebViewFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, so the fragment never sees a null
    // or mistyped field.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InAppWebViewFragment target = this.target;
    // A second unbind on the same binding throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.wv_content = null;
  }
}
