package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ToDoListStatusView_ViewBinding implements Unbinder {
  private ToDoListStatusView target;

  @UiThread
  public ToDoListStatusView_ViewBinding(ToDoListStatusView target, View source) {
    this.target = target;

    // Every id is required. A layout missing any of them throws inside ButterKnife.bind, which the
    // view calls from initAttributes.
    target.tv_task_completed = Utils.findRequiredViewAsType(source, R.id.tv_task_completed, "field 'tv_task_completed'", CustomTextView.class);
    target.tv_task_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.tv_task_accepted_rejected, "field 'tv_task_accepted_rejected'", CustomTextView.class);
    target.tv_action_complete = Utils.findRequiredViewAsType(source, R.id.tv_action_complete, "field 'tv_action_complete'", CustomTextView.class);
    target.ll_status_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.ll_status_accepted_rejected, "field 'll_status_accepted_rejected'", LinearLayout.class);
    target.tv_action_accept = Utils.findRequiredViewAsType(source, R.id.tv_action_accept, "field 'tv_action_accept'", CustomTextView.class);
    target.ll_action_accept = Utils.findRequiredViewAsType(source, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    target.tv_action_reject = Utils.findRequiredViewAsType(source, R.id.tv_action_reject, "field 'tv_action_reject'", CustomTextView.class);
    target.ll_action_reject = Utils.findRequiredViewAsType(source, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    target.ll_status_pending = Utils.findRequiredViewAsType(source, R.id.ll_status_pending, "field 'll_status_pending'", LinearLayout.class);
    // This is the container that updateStatusViews shows or hides as a whole.
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListStatusView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view's references to its children; using the fields after this fails with a
    // NullPointerException.
    target.tv_task_completed = null;
    target.tv_task_accepted_rejected = null;
    target.tv_action_complete = null;
    target.ll_status_accepted_rejected = null;
    target.tv_action_accept = null;
    target.ll_action_accept = null;
    target.tv_action_reject = null;
    target.ll_action_reject = null;
    target.ll_status_pending = null;
    target.ll_action = null;
  }
}
