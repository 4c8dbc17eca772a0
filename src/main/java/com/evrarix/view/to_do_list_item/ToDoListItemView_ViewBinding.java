package com.evrarix.view.to_do_list_item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ToDoListItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which then refuses any later call.
   */
  private ToDoListItemView target;

  /**
   * One raw reference for each clickable view, so unbind() can remove its listener after the
   * target's fields are gone.
   */
  private View viewTvActionComplete;

  private View viewLlActionAccept;

  private View viewTvActionAccept;

  private View viewLlActionReject;

  private View viewTvActionReject;

  private View viewLlDetail;

  @UiThread
  public ToDoListItemView_ViewBinding(final ToDoListItemView target, View source) {
    this.target = target;

    View view;
    // Views with no listener are found and type-checked in one call, which throws if the id is
    // missing or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_create_info = Utils.findRequiredViewAsType(source, R.id.tv_create_info, "field 'tv_create_info'", CustomTextView.class);
    target.tv_expiry_date_time = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date_time, "field 'tv_expiry_date_time'", CustomTextView.class);
    target.tv_target_list = Utils.findRequiredViewAsType(source, R.id.tv_target_list, "field 'tv_target_list'", CustomTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    target.tv_task_completed = Utils.findRequiredViewAsType(source, R.id.tv_task_completed, "field 'tv_task_completed'", CustomTextView.class);
    target.ll_status_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.ll_status_accepted_rejected, "field 'll_status_accepted_rejected'", LinearLayout.class);
    target.tv_task_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.tv_task_accepted_rejected, "field 'tv_task_accepted_rejected'", CustomTextView.class);
    // Views that need both a field and a listener are looked up once with findRequiredView, then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
    target.tv_action_complete = Utils.castView(view, R.id.tv_action_complete, "field 'tv_action_complete'", CustomTextView.class);
    viewTvActionComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_status_pending = Utils.findRequiredViewAsType(source, R.id.ll_status_pending, "field 'll_status_pending'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
    target.ll_action_accept = Utils.castView(view, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    viewLlActionAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
    target.tv_action_accept = Utils.castView(view, R.id.tv_action_accept, "field 'tv_action_accept'", CustomTextView.class);
    viewTvActionAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
    target.ll_action_reject = Utils.castView(view, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    viewLlActionReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
    target.tv_action_reject = Utils.castView(view, R.id.tv_action_reject, "field 'tv_action_reject'", CustomTextView.class);
    viewTvActionReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is stored as a plain View, so no type check is needed.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    // ll_detail has no field on the target, so this reference is the only one that unbind() can
    // use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onViewClicked'");
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ToDoListItemView target = this.target;
    // A repeat unbind() throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its child views once the binding is released.
    target.tv_title = null;
    target.tv_create_info = null;
    target.tv_expiry_date_time = null;
    target.tv_target_list = null;
    target.tv_content = null;
    target.tv_task_completed = null;
    target.ll_status_accepted_rejected = null;
    target.tv_task_accepted_rejected = null;
    target.tv_action_complete = null;
    target.ll_status_pending = null;
    target.ll_action_accept = null;
    target.tv_action_accept = null;
    target.ll_action_reject = null;
    target.tv_action_reject = null;
    target.view_divider = null;
    target.ll_action = null;

    // Each listener refers to the target, so all six are removed to break that reference.
    viewTvActionComplete.setOnClickListener(null);
    viewTvActionComplete = null;
    viewLlActionAccept.setOnClickListener(null);
    viewLlActionAccept = null;
    viewTvActionAccept.setOnClickListener(null);
    viewTvActionAccept = null;
    viewLlActionReject.setOnClickListener(null);
    viewLlActionReject = null;
    viewTvActionReject.setOnClickListener(null);
    viewTvActionReject = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
  }
}
