/*
 * Connects the past to-do screen's top bar, count text and list view to the fragment's fields, and
 * clears them in unbind. Each lookup throws if the view is missing or has the wrong type. Because
 * unbind nulls the target first, it can run once per binding; a second call throws instead of
 * clearing fields again.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.past;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatPastToDoListFragment_ViewBinding implements Unbinder {
  private ChatPastToDoListFragment target;

  @UiThread
  public ChatPastToDoListFragment_ViewBinding(ChatPastToDoListFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_to_do_list_count = Utils.findRequiredViewAsType(source, R.id.tv_to_do_list_count, "field 'tv_to_do_list_count'", SourceSansTextView.class);
    target.rv_to_do_list = Utils.findRequiredViewAsType(source, R.id.rv_to_do_list, "field 'rv_to_do_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPastToDoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a further unbind call fails at the check above.
    this.target = null;

    target.view_topbar = null;
    target.tv_to_do_list_count = null;
    target.rv_to_do_list = null;
  }
}
