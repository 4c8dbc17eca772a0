/*
 * Fills HtmlContentActivity's top bar and web view fields from a source view, and unbind clears
 * them again.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class HtmlContentActivity_ViewBinding implements Unbinder {
  private HtmlContentActivity target;

  @UiThread
  public HtmlContentActivity_ViewBinding(HtmlContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so both fields are non-null once construction succeeds.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlContentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. The target is nulled first, so the
    // binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.wv_content = null;
  }
}
