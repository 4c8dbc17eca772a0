/*
 * Binds the member view holder's five views and sends taps on the row root to onViewClicked, then
 * undoes both on unbind. ll_root is found once with findRequiredView and cast to LinearLayout. The
 * same view is kept in clickView so that unbind can detach its listener. The click goes through
 * DebouncingOnClickListener, which ignores further clicks until the main thread re-enables it, so
 * a quick double tap calls onViewClicked only once.
 */
package com.ixrivel.ui.main.features.event.todo_list.assignees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToDoMemberListRecyclerViewAdapter$TodoListMemberViewHolder_ViewBinding implements Unbinder {
  private ToDoMemberListRecyclerViewAdapter.TodoListMemberViewHolder target;

  private View clickView;

  @UiThread
  public ToDoMemberListRecyclerViewAdapter$TodoListMemberViewHolder_ViewBinding(final ToDoMemberListRecyclerViewAdapter.TodoListMemberViewHolder target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_nickname_ul = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tv_nickname_ul'", SourceSansTextView.class);
    target.tv_user_name_ul = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tv_user_name_ul'", SourceSansTextView.class);
    target.tv_admin_ul = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tv_admin_ul'", SourceSansTextView.class);
    View view;
    // The description names both the field and the method, so the error raised when ll_root is
    // missing points to both uses.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    clickView = view;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

    // The anonymous listener captures the final target parameter. Clearing it removes the last
    // reference the row view holds to the unbound holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
