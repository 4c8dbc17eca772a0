/*
 * Binds a comment row's views to the fields of a ParentViewHolder and routes clicks on the avatar,
 * blank avatar and name to its onViewClicked. Each view is looked up by id in the inflated row,
 * and construction fails if an id is missing or a view has the wrong class, with the quoted
 * description naming the field. The three clickable views are also kept here, so unbind can remove
 * their listeners after it nulls every holder field. unbind may run only once; a ChildViewHolder's
 * binding calls it last, after clearing its own listeners.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class CommentsListRecyclerViewAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private CommentsListRecyclerViewAdapter.ParentViewHolder target;

  /**
   * Held so unbind can detach the listener; the holder's iv_profile_pic_blank field points to the
   * same view but is nulled first.
   */
  private View profilePicBlankView;

  private View profilePicView;

  private View nameView;

  @UiThread
  public CommentsListRecyclerViewAdapter$ParentViewHolder_ViewBinding(final CommentsListRecyclerViewAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    // findRequiredView and castView are called separately for the clickable views because the raw
    // View is also needed for the listener and for this class's own field.
    view = Utils.findRequiredView(source, R.id.iv_profile_pic_blank, "field 'iv_profile_pic_blank' and method 'onViewClicked'");
    target.iv_profile_pic_blank = Utils.castView(view, R.id.iv_profile_pic_blank, "field 'iv_profile_pic_blank'", ImageView.class);
    profilePicBlankView = view;
    // DebouncingClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onViewClicked once. Because the call is virtual, a
    // ChildViewHolder target runs its own override here.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'onViewClicked'");
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_like_no = Utils.findRequiredViewAsType(source, R.id.iv_like_no, "field 'iv_like_no'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", CustomTextView.class);
    target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", CustomTextView.class);
    target.tv_divide_2 = Utils.findRequiredViewAsType(source, R.id.tv_divide_2, "field 'tv_divide_2'", CustomTextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", CustomTextView.class);
    target.ll_reply_add_view = Utils.findRequiredViewAsType(source, R.id.ll_reply_add_view, "field 'll_reply_add_view'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tv_reply_divider = Utils.findRequiredViewAsType(source, R.id.tv_reply_divider, "field 'tv_reply_divider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the holder fields can still be cleared
    // after the cleared state is recorded.
    CommentsListRecyclerViewAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_profile_pic_blank = null;
    target.iv_profile_pic = null;
    target.iv_like_no = null;
    target.tv_name = null;
    target.tv_comment = null;
    target.tv_like = null;
    target.tv_reply = null;
    target.tv_like_total = null;
    target.tv_divide_2 = null;
    target.tv_comment_time = null;
    target.ll_reply_add_view = null;
    target.vLine = null;
    target.tv_reply_divider = null;

    // Listeners are removed after the holder fields are nulled, using the references kept in this
    // class, so the row's views stop pointing back at the holder.
    profilePicBlankView.setOnClickListener(null);
    profilePicBlankView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
