/*
 * Connects the create screen's top bar and form container to the fragment's fields, and clears
 * them again in unbind. Each lookup throws if the view is missing or has the wrong type. unbind
 * may run only once, because the target is nulled on the first call.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatCreateToDoListFragment_ViewBinding implements Unbinder {
  private ChatCreateToDoListFragment target;

  @UiThread
  public ChatCreateToDoListFragment_ViewBinding(ChatCreateToDoListFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.fl_create_to_do_list = Utils.findRequiredViewAsType(source, R.id.fl_create_to_do_list, "field 'fl_create_to_do_list'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCreateToDoListFragment target = this.target;
    // A second call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.fl_create_to_do_list = null;
  }
}
