/*
 * Connects KeyValueTextView's root layout, two dividers, label and value to views in its layout,
 * and clears them on unbind.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class KeyValueTextView_ViewBinding implements Unbinder {
  private KeyValueTextView target;

  @UiThread
  public KeyValueTextView_ViewBinding(KeyValueTextView target, View source) {
    this.target = target;

    // The root must be a LinearLayout; addRootPadding reads and sets its padding.
    this.target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The dividers are plain Views, so only their ids must exist.
    this.target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
    this.target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", SourceSansTextView.class);
    this.target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", SourceSansTextView.class);
    this.target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'view_bottom_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueTextView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, clearValueLinks still checks tv_value for null, while the other setters use the
    // cleared fields directly.
    target.ll_root = null;
    target.view_top_divider = null;
    target.tv_key = null;
    target.tv_value = null;
    target.view_bottom_divider = null;
  }
}
