/*
 * Fills the six view fields of BottomMenuBarLayout from source and routes clicks on four of its
 * items to onViewClicked. menu_activity and ll_menu_bar are only looked up, so no click handler
 * for menu_activity comes from here. The view references kept in the fields let unbind detach
 * those four listeners after clearing the layout's fields, and a second unbind throws.
 */
package com.ixrivel.view.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BottomMenuBarLayout_ViewBinding implements Unbinder {
  private BottomMenuBarLayout target;

  /**
   * There is one field for each item that received a listener; menu_activity received none, so it
   * has no field here.
   */
  private View menuEventView;

  private View menuChatView;

  private View menuExploreView;

  private View menuMoreView;

  @UiThread
  public BottomMenuBarLayout_ViewBinding(final BottomMenuBarLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and castView fails when the view is not a
    // BottomMenuItem; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.menu_event, "field 'menu_event' and method 'onViewClicked'");
    target.menu_event = Utils.castView(view, R.id.menu_event, "field 'menu_event'", BottomMenuItem.class);
    menuEventView = view;
    // Passes the tapped view p0 through so that onViewClicked can read its id and tag; the
    // debounce drops repeat taps that come before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_chat, "field 'menu_chat' and method 'onViewClicked'");
    target.menu_chat = Utils.castView(view, R.id.menu_chat, "field 'menu_chat'", BottomMenuItem.class);
    menuChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up with no listener attached.
    target.menu_activity = Utils.findRequiredViewAsType(source, R.id.menu_activity, "field 'menu_activity'", BottomMenuItem.class);
    view = Utils.findRequiredView(source, R.id.menu_explore, "field 'menu_explore' and method 'onViewClicked'");
    target.menu_explore = Utils.castView(view, R.id.menu_explore, "field 'menu_explore'", BottomMenuItem.class);
    menuExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'menu_more' and method 'onViewClicked'");
    target.menu_more = Utils.castView(view, R.id.menu_more, "field 'menu_more'", BottomMenuItem.class);
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_menu_bar = Utils.findRequiredViewAsType(source, R.id.ll_menu_bar, "field 'll_menu_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuBarLayout target = this.target;
    // The first unbind sets target to null, which makes a second call throw here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.menu_event = null;
    target.menu_chat = null;
    target.menu_activity = null;
    target.menu_explore = null;
    target.menu_more = null;
    target.ll_menu_bar = null;

    // The listeners are removed so the item views no longer call back into the layout after
    // unbinding.
    menuEventView.setOnClickListener(null);
    menuEventView = null;
    menuChatView.setOnClickListener(null);
    menuChatView = null;
    menuExploreView.setOnClickListener(null);
    menuExploreView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
  }
}
