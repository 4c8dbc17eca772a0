/*
 * Fills the header holder's single text field from the tv_header view when the holder's
 * constructor calls ButterKnife.bind, and clears that field again on unbind.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.message_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class MessageInfoStatusRecyclerViewAdapter$MessageInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target;

  @UiThread
  public MessageInfoStatusRecyclerViewAdapter$MessageInfoHeaderViewHolder_ViewBinding(MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target = this.target;
    // Setting target to null first makes any repeated unbind fail with this exception instead of
    // clearing the holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}
