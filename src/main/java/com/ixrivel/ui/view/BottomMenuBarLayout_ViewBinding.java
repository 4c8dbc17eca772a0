/*
 * ButterKnife-style view binding for BottomMenuBarLayout. The constructor looks up each required
 * view by id, casts it into the target's field, and attaches a debounced click listener that calls
 * onViewClicked for event, chat, explore and more. menu_activity and ll_menu_bar are bound without
 * a listener. unbind clears the fields and listeners and may run only once.
 */
package com.ixrivel.ui.view;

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
   * Kept so that unbind can remove the listener from the view.
   */
  private View viewMenuEvent;

  private View viewMenuChat;

  private View viewMenuExplore;

  private View viewMenuMore;

  @UiThread
  public BottomMenuBarLayout_ViewBinding(final BottomMenuBarLayout target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.menu_event, "field 'menu_event' and method 'onViewClicked'");
    target.menu_event = Utils.castView(view, R.id.menu_event, "field 'menu_event'", BottomMenuItem.class);
    viewMenuEvent = view;
    // Debounced, so a second tap arriving before the first has been processed is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_chat, "field 'menu_chat' and method 'onViewClicked'");
    target.menu_chat = Utils.castView(view, R.id.menu_chat, "field 'menu_chat'", BottomMenuItem.class);
    viewMenuChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, so onViewClicked is not called for this item from here.
    target.menu_activity = Utils.findRequiredViewAsType(source, R.id.menu_activity, "field 'menu_activity'", BottomMenuItem.class);
    view = Utils.findRequiredView(source, R.id.menu_explore, "field 'menu_explore' and method 'onViewClicked'");
    target.menu_explore = Utils.castView(view, R.id.menu_explore, "field 'menu_explore'", BottomMenuItem.class);
    viewMenuExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'menu_more' and method 'onViewClicked'");
    target.menu_more = Utils.castView(view, R.id.menu_more, "field 'menu_more'", BottomMenuItem.class);
    viewMenuMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_menu_bar = Utils.findRequiredViewAsType(source, R.id.ll_menu_bar, "field 'll_menu_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuBarLayout target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_event = null;
    target.menu_chat = null;
    target.menu_activity = null;
    target.menu_explore = null;
    target.menu_more = null;
    target.ll_menu_bar = null;

    // Listeners are removed so the views no longer point at the target through these anonymous
    // classes.
    viewMenuEvent.setOnClickListener(null);
    viewMenuEvent = null;
    viewMenuChat.setOnClickListener(null);
    viewMenuChat = null;
    viewMenuExplore.setOnClickListener(null);
    viewMenuExplore = null;
    viewMenuMore.setOnClickListener(null);
    viewMenuMore = null;
  }
}
