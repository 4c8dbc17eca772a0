package com.ixrivel.ui.main.features.event.todo_list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ToDoDetailFragment_ViewBinding implements Unbinder {
  private ToDoDetailFragment target;

  /**
   * The clickable views are kept here, not only in the fragment, because ll_accepted_assignees has
   * no fragment field and unbind still has to reach every view to detach its listener.
   */
  private View tvActionAcceptView;

  private View llActionAcceptView;

  private View tvActionRejectView;

  private View llActionRejectView;

  private View tvActionCompleteView;

  private View llAcceptedAssigneesView;

  /**
   * Every lookup searches source, the fragment's inflated root; a missing id throws, and the
   * quoted text names the field or method in the error message.
   */
  @UiThread
  public ToDoDetailFragment_ViewBinding(final ToDoDetailFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_todo_title = Utils.findRequiredViewAsType(source, R.id.tv_todo_title, "field 'tv_todo_title'", SourceSansTextView.class);
    target.tv_create_info = Utils.findRequiredViewAsType(source, R.id.tv_create_info, "field 'tv_create_info'", SourceSansTextView.class);
    target.ll_status_pending = Utils.findRequiredViewAsType(source, R.id.ll_status_pending, "field 'll_status_pending'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
    target.tv_action_accept = Utils.castView(view, R.id.tv_action_accept, "field 'tv_action_accept'", SourceSansTextView.class);
    tvActionAcceptView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap does not send the same status update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
    target.ll_action_accept = Utils.castView(view, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    llActionAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
    target.tv_action_reject = Utils.castView(view, R.id.tv_action_reject, "field 'tv_action_reject'", SourceSansTextView.class);
    tvActionRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
    target.ll_action_reject = Utils.castView(view, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    llActionRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_accepted_assignees = Utils.findRequiredViewAsType(source, R.id.tv_accepted_assignees, "field 'tv_accepted_assignees'", SourceSansTextView.class);
    target.view_assignees_list = Utils.findRequiredViewAsType(source, R.id.view_assignees_list, "field 'view_assignees_list'", GuestIconListView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", RightArrowTextView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", RightArrowTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", SourceSansTextView.class);
    target.view_complete_divider = Utils.findRequiredView(source, R.id.view_complete_divider, "field 'view_complete_divider'");
    target.rl_complete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rl_complete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
    target.tv_action_complete = Utils.castView(view, R.id.tv_action_complete, "field 'tv_action_complete'", SourceSansTextView.class);
    tvActionCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", SourceSansTextView.class);
    // This layout is only a click target, so it is found and wired but assigned to no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_accepted_assignees, "method 'onViewClicked'");
    llAcceptedAssigneesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToDoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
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

    // Removing the listeners stops the views from holding callbacks into the fragment after
    // unbinding.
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
