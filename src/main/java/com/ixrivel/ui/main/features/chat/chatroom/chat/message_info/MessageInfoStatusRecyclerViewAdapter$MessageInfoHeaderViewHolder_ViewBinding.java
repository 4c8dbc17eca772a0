/*
 * Fills the header holder's single text field from its row view and clears it on unbind. The
 * holder's constructor triggers it through ButterKnife.bind.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class MessageInfoStatusRecyclerViewAdapter$MessageInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target;

  @UiThread
  public MessageInfoStatusRecyclerViewAdapter$MessageInfoHeaderViewHolder_ViewBinding(MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated header layout has no TextView with this id, naming tv_header in the
    // error.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoStatusRecyclerViewAdapter.MessageInfoHeaderViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}
