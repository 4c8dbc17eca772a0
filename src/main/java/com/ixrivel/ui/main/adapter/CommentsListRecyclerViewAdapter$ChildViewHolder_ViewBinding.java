/*
 * Wires the blank profile picture, profile picture and name views of a reply row's holder to the
 * holder's onViewClicked, on top of the comment row's binding, and undoes that wiring on unbind.
 * The superclass constructor runs first and binds every view field and its own listeners, then
 * this constructor replaces the listeners on those three views.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CommentsListRecyclerViewAdapter$ChildViewHolder_ViewBinding extends CommentsListRecyclerViewAdapter$ParentViewHolder_ViewBinding {
  private CommentsListRecyclerViewAdapter.ChildViewHolder target;

  private View profilePicBlankView;

  private View profilePicView;

  private View nameView;

  @UiThread
  public CommentsListRecyclerViewAdapter$ChildViewHolder_ViewBinding(final CommentsListRecyclerViewAdapter.ChildViewHolder target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The view is looked up again because the superclass keeps its references private. The new
    // listener replaces the superclass's one, and both would reach the same overridden
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_profile_pic_blank, "method 'onViewClicked'");
    profilePicBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "method 'onViewClicked'");
    profilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target = null;

    profilePicBlankView.setOnClickListener(null);
    profilePicBlankView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    nameView.setOnClickListener(null);
    nameView = null;

    // Runs last: the superclass nulls the holder's view fields and clears the same three listeners
    // again through its own references.
    super.unbind();
  }
}
