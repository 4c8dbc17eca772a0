/*
 * Wires a ChatRoomFragment's view fields and click handlers to the views in its inflated layout
 * using ButterKnife's lookup helpers, and undoes that wiring on unbind. The constructor finds each
 * required view by id and casts it into the matching fragment field. For the three clickable image
 * views it also keeps a private reference, so their listeners can be removed later. unbind works
 * once per binding: it clears the target first, nulls every bound field, then detaches the three
 * listeners.
 */
package com.evrarix.ui.main.features.chat.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.BusinessTabLayout;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as spent, so a
   * second unbind throws.
   */
  private ChatRoomFragment target;

  /**
   * Kept apart from the fragment fields so unbind can still reach the clickable views and drop
   * their listeners after those fields are nulled.
   */
  private View viewIvPic;
  private View viewIvDeleteMsg;
  private View viewIvForward;

  @UiThread
  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    // findRequiredView throws if the layout lacks this id, and the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    viewIvPic = view;
    // DebouncingClickListener drops repeated taps until the main thread has handled the previous
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vp_chat_room = Utils.findRequiredViewAsType(source, R.id.vp_chat_room, "field 'vp_chat_room'", CustomViewPager.class);
    target.tl_chat_room = Utils.findRequiredViewAsType(source, R.id.tl_chat_room, "field 'tl_chat_room'", BusinessTabLayout.class);
    target.rl_multi_select_action = Utils.findRequiredViewAsType(source, R.id.rl_multi_select_action, "field 'rl_multi_select_action'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClick'");
    target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", ImageView.class);
    viewIvDeleteMsg = view;
    // Delete and forward both call onViewClick(View), and the tapped view v is the only thing that
    // tells the two handlers apart.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_selected_message_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_message_count, "field 'tv_selected_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'iv_forward' and method 'onViewClick'");
    target.iv_forward = Utils.castView(view, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    viewIvForward = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    // Without this guard, a second call would reach the listener-clearing lines below while those
    // view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_pic = null;
    target.vp_chat_room = null;
    target.tl_chat_room = null;
    target.rl_multi_select_action = null;
    target.iv_delete_msg = null;
    target.tv_selected_message_count = null;
    target.iv_forward = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the fragment.
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvDeleteMsg.setOnClickListener(null);
    viewIvDeleteMsg = null;
    viewIvForward.setOnClickListener(null);
    viewIvForward = null;
  }
}
