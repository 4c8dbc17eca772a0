/*
 * Binds the five child views of a SettingsItemView to its fields and clears them on unbind. Each
 * lookup is required, so a missing id or a wrong view type throws during construction. unbind
 * throws if it is called a second time.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SettingsItemView_ViewBinding implements Unbinder {
  private SettingsItemView target;

  @UiThread
  public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
    this.target = target;

    // The description string appears only in the error message when the lookup fails.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_icon_right = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'iv_icon_right'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
    target.tv_text_right = Utils.findRequiredViewAsType(source, R.id.tv_text_right, "field 'tv_text_right'", SourceSansTextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.iv_icon = null;
    target.iv_icon_right = null;
    target.tv_text = null;
    target.tv_text_right = null;
    target.view_divider = null;
  }
}
