/*
 * Looks up MainActivity's root layout, bottom menu bar, non-swipeable pager and drawer in an
 * inflated view tree and stores them in the activity's fields. unbind clears those fields again
 * and can run only once.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BottomMenuBarLayout;
import com.ixrivel.ui.view.NonSwipeableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that lacks any of these views fails at bind time.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.layout_bottom_menu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'layout_bottom_menu'", BottomMenuBarLayout.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NonSwipeableViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind fail fast at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.layout_bottom_menu = null;
    target.vp_main = null;
    target.drawerLayout = null;
  }
}
