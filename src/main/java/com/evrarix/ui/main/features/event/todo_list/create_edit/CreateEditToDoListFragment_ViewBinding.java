/*
 * Connects CreateEditToDoListFragment's view fields to the views in an inflated layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each id in source, throwing if
 * one is missing, and stores the views it casts into the fragment's fields. unbind reverses this
 * by nulling the fragment fields, detaching the click listeners and releasing its own references,
 * so the fragment must call it once per binding.
 */
package com.evrarix.ui.main.features.event.todo_list.create_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.InputNameView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;

public class CreateEditToDoListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CreateEditToDoListFragment target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener after the fragment's
   * own fields are cleared.
   */
  private View viewAssignToFriendSelector;

  private View viewAssignTo;

  private View viewAssignToMyselfSelector;

  private View viewDateTime;

  private View viewSetAlarm;

  @UiThread
  public CreateEditToDoListFragment_ViewBinding(final CreateEditToDoListFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain views are only looked up and cast, while the five clickable ones are also stored and
    // given a listener.
    target.view_todo_list_name = Utils.findRequiredViewAsType(source, R.id.view_todo_list_name, "field 'view_todo_list_name'", InputNameView.class);
    target.ll_assign_to_friend = Utils.findRequiredViewAsType(source, R.id.ll_assign_to_friend, "field 'll_assign_to_friend'", LinearLayout.class);
    target.tv_assign_to_friend = Utils.findRequiredViewAsType(source, R.id.tv_assign_to_friend, "field 'tv_assign_to_friend'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_assign_to_friend_selector, "field 'iv_assign_to_friend_selector' and method 'onViewClicked'");
    target.iv_assign_to_friend_selector = Utils.castView(view, R.id.iv_assign_to_friend_selector, "field 'iv_assign_to_friend_selector'", ImageView.class);
    viewAssignToFriendSelector = view;
    // ButterKnife's DebouncingClickListener drops a click that comes too soon after the previous
    // one, and the click is then passed on to the fragment's shared onViewClicked.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assign_to, "field 'tv_assign_to' and method 'onViewClicked'");
    target.tv_assign_to = Utils.castView(view, R.id.tv_assign_to, "field 'tv_assign_to'", RightArrowTextView.class);
    viewAssignTo = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_receiver_list = Utils.findRequiredViewAsType(source, R.id.view_receiver_list, "field 'view_receiver_list'", HorizontalParticipantList.class);
    target.ll_assign_to_myself = Utils.findRequiredViewAsType(source, R.id.ll_assign_to_myself, "field 'll_assign_to_myself'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_assign_to_myself_selector, "field 'iv_assign_to_myself_selector' and method 'onViewClicked'");
    target.iv_assign_to_myself_selector = Utils.castView(view, R.id.iv_assign_to_myself_selector, "field 'iv_assign_to_myself_selector'", ImageView.class);
    viewAssignToMyselfSelector = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time' and method 'onViewClicked'");
    target.tv_date_time = Utils.castView(view, R.id.tv_date_time, "field 'tv_date_time'", RightArrowTextView.class);
    viewDateTime = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_alarm, "field 'tv_set_alarm' and method 'onViewClicked'");
    target.tv_set_alarm = Utils.castView(view, R.id.tv_set_alarm, "field 'tv_set_alarm'", RightArrowTextView.class);
    viewSetAlarm = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditToDoListFragment target = this.target;
    // A second call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_todo_list_name = null;
    target.ll_assign_to_friend = null;
    target.tv_assign_to_friend = null;
    target.iv_assign_to_friend_selector = null;
    target.tv_assign_to = null;
    target.view_receiver_list = null;
    target.ll_assign_to_myself = null;
    target.iv_assign_to_myself_selector = null;
    target.tv_date_time = null;
    target.tv_set_alarm = null;
    target.et_content = null;

    // The listeners are detached, so that a click after unbinding can no longer reach the
    // fragment.
    viewAssignToFriendSelector.setOnClickListener(null);
    viewAssignToFriendSelector = null;
    viewAssignTo.setOnClickListener(null);
    viewAssignTo = null;
    viewAssignToMyselfSelector.setOnClickListener(null);
    viewAssignToMyselfSelector = null;
    viewDateTime.setOnClickListener(null);
    viewDateTime = null;
    viewSetAlarm.setOnClickListener(null);
    viewSetAlarm = null;
  }
}
