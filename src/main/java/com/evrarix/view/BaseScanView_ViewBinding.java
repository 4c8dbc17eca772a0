/*
 * Binds BaseScanView's icon, text and divider fields to views in a given root, and unbind nulls
 * them. No listeners are attached, so unbind has nothing to detach.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BaseScanView_ViewBinding implements Unbinder {
  private BaseScanView target;

  @UiThread
  public BaseScanView_ViewBinding(BaseScanView target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", CustomTextView.class);
    // The divider is used only as a plain View, so no type cast is requested.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScanView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_text = null;
    target.view_divider = null;
  }
}
