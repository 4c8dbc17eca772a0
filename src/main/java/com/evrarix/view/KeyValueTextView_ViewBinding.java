/*
 * ButterKnife binding for KeyValueTextView. The constructor looks up the root layout, both
 * dividers and the key and value texts in source by id and assigns them to the target, and unbind
 * nulls them.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class KeyValueTextView_ViewBinding implements Unbinder {
  private KeyValueTextView target;

  @UiThread
  public KeyValueTextView_ViewBinding(KeyValueTextView target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, fails here with an IllegalStateException naming the field.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", CustomTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", CustomTextView.class);
    target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'view_bottom_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueTextView target = this.target;
    // The target reference is cleared first, so any later unbind call throws rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.view_top_divider = null;
    target.tv_key = null;
    target.tv_value = null;
    target.view_bottom_divider = null;
  }
}
