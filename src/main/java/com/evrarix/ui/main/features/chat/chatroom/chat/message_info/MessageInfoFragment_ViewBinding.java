/*
 * Binds MessageInfoFragment's three view fields to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.message_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.MessageListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class MessageInfoFragment_ViewBinding implements Unbinder {
  private MessageInfoFragment target;

  @UiThread
  public MessageInfoFragment_ViewBinding(MessageInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view there has
    // another type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.lv_message = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", MessageListView.class);
    target.rv_message_status = Utils.findRequiredViewAsType(source, R.id.rv_message_status, "field 'rv_message_status'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.lv_message = null;
    target.rv_message_status = null;
  }
}
