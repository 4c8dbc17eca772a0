package com.evrarix.ui.main.features.event.todo_list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.custom.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ToDoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings have
   * already been released.
   */
  private ToDoDetailFragment target;

  /**
   * This and the five fields after it exist only so unbind can remove the click listeners it
   * installed.
   */
  private View tvActionAcceptView;

  private View llActionAcceptView;

  private View tvActionRejectView;

  private View llActionRejectView;

  private View tvActionCompleteView;

  private View llAcceptedAssigneesView;

  @UiThread
  public ToDoDetailFragment_ViewBinding(final ToDoDetailFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_todo_title = Utils.findRequiredViewAsType(source, R.id.tv_todo_title, "field 'tv_todo_title'", CustomTextView.class);
    target.tv_create_info = Utils.findRequiredViewAsType(source, R.id.tv_create_info, "field 'tv_create_info'", CustomTextView.class);
    target.ll_status_pending = Utils.findRequiredViewAsType(source, R.id.ll_status_pending, "field 'll_status_pending'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding, and castView checks that the view
    // has the field's type.
    view = Utils.findRequiredView(source, R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
    target.tv_action_accept = Utils.castView(view, R.id.tv_action_accept, "field 'tv_action_accept'", CustomTextView.class);
    tvActionAcceptView = view;
    // Uses ButterKnife's debouncing listener, which drops a second click that arrives before the
    // first has finished being handled.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
    target.ll_action_accept = Utils.castView(view, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    llActionAcceptView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
    target.tv_action_reject = Utils.castView(view, R.id.tv_action_reject, "field 'tv_action_reject'", CustomTextView.class);
    tvActionRejectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
    target.ll_action_reject = Utils.castView(view, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    llActionRejectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_accepted_assignees = Utils.findRequiredViewAsType(source, R.id.tv_accepted_assignees, "field 'tv_accepted_assignees'", CustomTextView.class);
    target.view_assignees_list = Utils.findRequiredViewAsType(source, R.id.view_assignees_list, "field 'view_assignees_list'", GuestIconListView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", RightArrowTextView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", RightArrowTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.view_complete_divider = Utils.findRequiredView(source, R.id.view_complete_divider, "field 'view_complete_divider'");
    target.rl_complete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rl_complete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
    target.tv_action_complete = Utils.castView(view, R.id.tv_action_complete, "field 'tv_action_complete'", CustomTextView.class);
    tvActionCompleteView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", CustomTextView.class);
    // ll_accepted_assignees has no field in the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_accepted_assignees, "method 'onViewClicked'");
    llAcceptedAssigneesView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is what releases the fragment's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToDoDetailFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once per bind, which onDestroyView
    // does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_todo_title = null;
    target.tv_create_info = null;
    target.ll_status_pending = null;
    target.tv_action_accept = null;
    target.ll_action_accept = null;
    target.tv_action_reject = null;
    target.ll_action_reject = null;
    target.tv_accepted_assignees = null;
    target.view_assignees_list = null;
    target.tv_date_time = null;
    target.tv_alarm = null;
    target.tv_content = null;
    target.view_complete_divider = null;
    target.rl_complete = null;
    target.tv_action_complete = null;
    target.tv_completed = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping a reference to it after unbinding.
    tvActionAcceptView.setOnClickListener(null);
    tvActionAcceptView = null;
    llActionAcceptView.setOnClickListener(null);
    llActionAcceptView = null;
    tvActionRejectView.setOnClickListener(null);
    tvActionRejectView = null;
    llActionRejectView.setOnClickListener(null);
    llActionRejectView = null;
    tvActionCompleteView.setOnClickListener(null);
    tvActionCompleteView = null;
    llAcceptedAssigneesView.setOnClickListener(null);
    llAcceptedAssigneesView = null;
  }
}
