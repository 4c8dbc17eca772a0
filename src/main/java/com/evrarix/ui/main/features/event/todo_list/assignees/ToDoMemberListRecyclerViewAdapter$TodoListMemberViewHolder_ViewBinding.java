package com.evrarix.ui.main.features.event.todo_list.assignees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToDoMemberListRecyclerViewAdapter$TodoListMemberViewHolder_ViewBinding implements Unbinder {
  private ToDoMemberListRecyclerViewAdapter.TodoListMemberViewHolder target;

  /**
   * Kept separately from target.ll_root because unbind nulls the target first and still has to
   * remove the listener afterwards.
   */
  private View clickView;

  @UiThread
  public ToDoMemberListRecyclerViewAdapter$TodoListMemberViewHolder_ViewBinding(final ToDoMemberListRecyclerViewAdapter.TodoListMemberViewHolder target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_nickname_ul = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tv_nickname_ul'", CustomTextView.class);
    target.tv_user_name_ul = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tv_user_name_ul'", CustomTextView.class);
    target.tv_admin_ul = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tv_admin_ul'", CustomTextView.class);
    View view;
    // The message names both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    clickView = view;
    // ButterKnife's DebouncingClickListener drops clicks that arrive in quick succession, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoMemberListRecyclerViewAdapter.TodoListMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.tv_nickname_ul = null;
    target.tv_user_name_ul = null;
    target.tv_admin_ul = null;
    target.ll_root = null;

    // Detaching the listener stops a recycled or detached row view from calling back into the
    // cleared holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
