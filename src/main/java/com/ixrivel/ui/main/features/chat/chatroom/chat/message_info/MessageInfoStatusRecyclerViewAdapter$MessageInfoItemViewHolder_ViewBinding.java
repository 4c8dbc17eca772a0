/*
 * Finds the four views of a user row (root layout, round avatar, nickname and username) and stores
 * them in the item holder, then nulls them on unbind. The holder's constructor runs it through
 * ButterKnife.bind, once for each row view the adapter inflates.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageInfoStatusRecyclerViewAdapter$MessageInfoItemViewHolder_ViewBinding implements Unbinder {
  private MessageInfoStatusRecyclerViewAdapter.MessageInfoItemViewHolder target;

  @UiThread
  public MessageInfoStatusRecyclerViewAdapter$MessageInfoItemViewHolder_ViewBinding(MessageInfoStatusRecyclerViewAdapter.MessageInfoItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, and the
    // error names the field.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoStatusRecyclerViewAdapter.MessageInfoItemViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.iv_pic = null;
    target.tv_nickname = null;
    target.tv_user_name = null;
  }
}
