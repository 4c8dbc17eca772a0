/*
 * Connects a SettingsItemView to its inflated children: the constructor looks up each required
 * child by id, checks its type and stores it in the matching field, and unbind clears those fields
 * again. unbind may run only once per binding; a second call throws IllegalStateException because
 * target is already null.
 */
package com.evrarix.view.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class SettingsItemView_ViewBinding implements Unbinder {
  private SettingsItemView target;

  @UiThread
  public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_icon_right = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'iv_icon_right'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", CustomTextView.class);
    target.tv_text_right = Utils.findRequiredViewAsType(source, R.id.tv_text_right, "field 'tv_text_right'", CustomTextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_icon_right = null;
    target.tv_text = null;
    target.tv_text_right = null;
    target.view_divider = null;
  }
}
