/*
 * Copies the top bar and the WebView from an inflated layout into InAppWebViewFragment's fields,
 * then nulls them again. ButterKnife.bind creates it, and the fragment calls unbind in
 * onDestroyView.
 */
package com.ixrivel.ui.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class InAppWebViewFragment_ViewBinding implements Unbinder {

  private InAppWebViewFragment target;

  @UiThread
  public InAppWebViewFragment_ViewBinding(InAppWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    InAppWebViewFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.wv_content = null;
  }
}
