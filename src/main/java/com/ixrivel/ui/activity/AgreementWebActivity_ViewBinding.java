/*
 * Connects AgreementWebActivity to its layout: the constructor finds the top bar and the web view
 * in the source view and stores them in the activity's fields, and unbind nulls them again.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;
import butterknife.internal.Utils;

public class AgreementWebActivity_ViewBinding implements Unbinder {
  private AgreementWebActivity target;

  @UiThread
  public AgreementWebActivity_ViewBinding(AgreementWebActivity target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind throw instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.wv_content = null;
  }
}
