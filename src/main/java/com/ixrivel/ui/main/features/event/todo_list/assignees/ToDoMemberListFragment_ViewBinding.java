package com.ixrivel.ui.main.features.event.todo_list.assignees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ToDoMemberListFragment_ViewBinding implements Unbinder {
  private ToDoMemberListFragment target;

  @UiThread
  public ToDoMemberListFragment_ViewBinding(ToDoMemberListFragment target, View source) {
    this.target = target;

    target.rv_todo_member_list = Utils.findRequiredViewAsType(source, R.id.rc_userList, "field 'rv_todo_member_list'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoMemberListFragment target = this.target;
    // target is cleared on the first unbind, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_todo_member_list = null;
    target.llRoot = null;
  }
}
