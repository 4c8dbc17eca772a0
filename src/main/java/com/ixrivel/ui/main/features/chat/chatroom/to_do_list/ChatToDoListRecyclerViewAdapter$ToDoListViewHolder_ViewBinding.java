/*
 * Connects a to-do list item row's single item view to its holder, and clears that link again in
 * unbind. A second unbind call throws, because the target has already been set to null.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.to_do_list_item.ToDoListItemView;

public class ChatToDoListRecyclerViewAdapter$ToDoListViewHolder_ViewBinding implements Unbinder {
  private ChatToDoListRecyclerViewAdapter.ToDoListViewHolder target;

  @UiThread
  public ChatToDoListRecyclerViewAdapter$ToDoListViewHolder_ViewBinding(
      ChatToDoListRecyclerViewAdapter.ToDoListViewHolder target, View source) {
    this.target = target;

    target.view_to_do_list_item = Utils.findRequiredViewAsType(source, R.id.view_to_do_list_item, "field 'view_to_do_list_item'", ToDoListItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatToDoListRecyclerViewAdapter.ToDoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_to_do_list_item = null;
  }
}
