/*
 * Binds the icon, title, toggle and divider of a SettingsSwitchItemView and attaches the toggle's
 * click handler. The toggle is kept in toggleView so unbind can remove its listener as well as
 * clear the fields. unbind throws if the bindings were already cleared.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SettingsSwitchItemView_ViewBinding implements Unbinder {
  private SettingsSwitchItemView target;

  private View toggleView;

  @UiThread
  public SettingsSwitchItemView_ViewBinding(final SettingsSwitchItemView target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
    View view;
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'iv_toggle' and method 'onSwitchClicked'");
    target.iv_toggle = Utils.castView(view, R.id.iv_toggle, "field 'iv_toggle'", ImageView.class);
    toggleView = view;
    view.setOnClickListener(new SettingsSwitchClickListener(this, target));
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsSwitchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_text = null;
    target.iv_toggle = null;
    target.view_divider = null;

    // Removing the listener drops the toggle's reference to the click listener, which holds both
    // this binding and the target.
    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
