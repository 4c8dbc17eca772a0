/*
 * Looks up the four child views of BottomMenuItem in source and assigns them to its fields,
 * failing if any id is missing or has the wrong type. No click listeners are attached, so unbind
 * only sets those fields to null, and it throws on a second call because the first call clears
 * target.
 */
package com.ixrivel.view.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CircularTextView;

public class BottomMenuItem_ViewBinding implements Unbinder {
  private BottomMenuItem target;

  @UiThread
  public BottomMenuItem_ViewBinding(BottomMenuItem target, View source) {
    this.target = target;

    target.tv_menu_title = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tv_menu_title'", TextView.class);
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.iv_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'iv_menu_icon'", ImageView.class);
    // tv_badge must be a CircularTextView, not just any TextView.
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", CircularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_menu_title = null;
    target.tv_circle = null;
    target.iv_menu_icon = null;
    target.tv_badge = null;
  }
}
