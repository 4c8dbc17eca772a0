/*
 * Wires the three user-identity views of a reply row (blank avatar, avatar and name) to
 * ChildViewHolder.onViewClicked, on top of the field lookups and listeners that the parent binding
 * sets up first. The super constructor runs before these lookups, so every holder field is already
 * bound, and the listeners it attached to the same three views are replaced here. unbind clears
 * this class's listeners and references, then hands off to the parent to clear the holder fields.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class CommentsListRecyclerViewAdapter$ChildViewHolder_ViewBinding extends CommentsListRecyclerViewAdapter$ParentViewHolder_ViewBinding {
  /**
   * Kept apart from the parent binding's own target field; nulling it records that these bindings
   * are cleared, so a second unbind throws.
   */
  private CommentsListRecyclerViewAdapter.ChildViewHolder target;

  private View profilePicBlankView;

  private View profilePicView;

  private View nameView;

  @UiThread
  public CommentsListRecyclerViewAdapter$ChildViewHolder_ViewBinding(final CommentsListRecyclerViewAdapter.ChildViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_profile_pic_blank, "method 'onViewClicked'");
    profilePicBlankView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "method 'onViewClicked'");
    profilePicView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    nameView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    profilePicBlankView.setOnClickListener(null);
    profilePicBlankView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    nameView.setOnClickListener(null);
    nameView = null;

    super.unbind();
  }
}
