/*
 * Wires a RightArrowTextView to its layout: each of the seven bound fields is filled from the
 * source view by id. unbind nulls them all. A second unbind throws, because the stored target is
 * cleared first.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class RightArrowTextView_ViewBinding implements Unbinder {
  private RightArrowTextView target;

  @UiThread
  public RightArrowTextView_ViewBinding(RightArrowTextView target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Both dividers are plain View fields, so they use the untyped lookup.
    target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", CustomTextView.class);
    target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'view_bottom_divider'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Every id here is required, so a layout lacking any of them, including tv_polling_reminder,
    // throws during ButterKnife.bind.
    target.tv_polling_reminder = Utils.findRequiredViewAsType(source, R.id.tv_polling_reminder, "field 'tv_polling_reminder'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightArrowTextView target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's references to its child views.
    target.ll_root = null;
    target.view_top_divider = null;
    target.tv_title = null;
    target.tv_value = null;
    target.view_bottom_divider = null;
    target.iv_arrow = null;
    target.tv_polling_reminder = null;
  }
}
