/*
 * Binds a chat contact row's avatar, delete icon and name views into the holder's fields, and
 * sends taps on the delete icon to the holder's onViewClicked. unbind clears those fields and the
 * click listener, and a binding can be cleared only once.
 */
package com.evrarix.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalChatContactRecyclerViewAdapter$ChatContactViewHolder_ViewBinding implements Unbinder {
  private HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the target's iv_delete field has been
   * nulled.
   */
  private View deleteView;

  @UiThread
  public HorizontalChatContactRecyclerViewAdapter$ChatContactViewHolder_ViewBinding(final HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener drops taps that come in before the previous one is handled, so a
    // quick double tap removes one contact, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target = this.target;
    // Nulling target just below makes a second call fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_delete = null;
    target.tv_name = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
