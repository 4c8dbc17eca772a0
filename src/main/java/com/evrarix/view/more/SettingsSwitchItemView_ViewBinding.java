/*
 * Wires a SettingsSwitchItemView to its layout: the constructor stores the icon, title, toggle and
 * divider children in the view's fields and makes a click on the toggle call onSwitchClicked.
 * unbind reverses both, clearing the fields and removing the click listener, and throws
 * IllegalStateException if called a second time.
 */
package com.evrarix.view.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class SettingsSwitchItemView_ViewBinding implements Unbinder {
  private SettingsSwitchItemView target;

  /**
   * Holds the toggle apart from target.iv_toggle so unbind can still detach its listener after the
   * target's fields are nulled.
   */
  private View toggleView;

  @UiThread
  public SettingsSwitchItemView_ViewBinding(final SettingsSwitchItemView target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'iv_toggle' and method 'onSwitchClicked'");
    target.iv_toggle = Utils.castView(view, R.id.iv_toggle, "field 'iv_toggle'", ImageView.class);
    toggleView = view;
    // Clicks are forwarded to onSwitchClicked, which flips the toggle and then notifies the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchClicked();
      }
    });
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

    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
