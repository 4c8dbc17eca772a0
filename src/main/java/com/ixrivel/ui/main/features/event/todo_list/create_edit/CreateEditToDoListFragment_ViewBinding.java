/*
 * Binds CreateEditToDoListFragment's fields to views in the inflated layout and sends clicks on
 * five of them to onViewClicked. The constructor finds each required view by id, casts it to the
 * field's type and sets it on the fragment. Clickable views are also kept here so unbind can
 * detach their listeners after nulling the fragment's fields. unbind may run only once per
 * binding.
 */
package com.ixrivel.ui.main.features.event.todo_list.create_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;

public class CreateEditToDoListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private CreateEditToDoListFragment target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View viewAssignToFriendSelector;
    private View viewAssignTo;
    private View viewAssignToMyselfSelector;
    private View viewDateTime;
    private View viewSetAlarm;

    @UiThread
    public CreateEditToDoListFragment_ViewBinding(final CreateEditToDoListFragment target, View source) {
        this.target = target;

        View view;
        target.view_todo_list_name = Utils.findRequiredViewAsType(source, R.id.view_todo_list_name, "field 'view_todo_list_name'", InputNameView.class);
        target.ll_assign_to_friend = Utils.findRequiredViewAsType(source, R.id.ll_assign_to_friend, "field 'll_assign_to_friend'", LinearLayout.class);
        target.tv_assign_to_friend = Utils.findRequiredViewAsType(source, R.id.tv_assign_to_friend, "field 'tv_assign_to_friend'", SourceSansTextView.class);
        // A single lookup serves both the field and the click handler, so the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.iv_assign_to_friend_selector, "field 'iv_assign_to_friend_selector' and method 'onViewClicked'");
        target.iv_assign_to_friend_selector = Utils.castView(view, R.id.iv_assign_to_friend_selector, "field 'iv_assign_to_friend_selector'", ImageView.class);
        viewAssignToFriendSelector = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // reset, so a quick double tap opens a picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern: the assign-to row gets both its field and a click handler.
        view = Utils.findRequiredView(source, R.id.tv_assign_to, "field 'tv_assign_to' and method 'onViewClicked'");
        target.tv_assign_to = Utils.castView(view, R.id.tv_assign_to, "field 'tv_assign_to'", RightArrowTextView.class);
        viewAssignTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The receiver list and the "myself" row are bound as fields only, with no click handling.
        target.view_receiver_list = Utils.findRequiredViewAsType(source, R.id.view_receiver_list, "field 'view_receiver_list'", HorizontalParticipantList.class);
        target.ll_assign_to_myself = Utils.findRequiredViewAsType(source, R.id.ll_assign_to_myself, "field 'll_assign_to_myself'", LinearLayout.class);
        // Same pattern for the "myself" toggle.
        view = Utils.findRequiredView(source, R.id.iv_assign_to_myself_selector, "field 'iv_assign_to_myself_selector' and method 'onViewClicked'");
        target.iv_assign_to_myself_selector = Utils.castView(view, R.id.iv_assign_to_myself_selector, "field 'iv_assign_to_myself_selector'", ImageView.class);
        viewAssignToMyselfSelector = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the due-time row.
        view = Utils.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time' and method 'onViewClicked'");
        target.tv_date_time = Utils.castView(view, R.id.tv_date_time, "field 'tv_date_time'", RightArrowTextView.class);
        viewDateTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the alarm row.
        view = Utils.findRequiredView(source, R.id.tv_set_alarm, "field 'tv_set_alarm' and method 'onViewClicked'");
        target.tv_set_alarm = Utils.castView(view, R.id.tv_set_alarm, "field 'tv_set_alarm'", RightArrowTextView.class);
        viewSetAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click handler; the fragment adds its own text watcher.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateEditToDoListFragment t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else so that a repeat call is detected.
        target = null;

        // Nulls every view field so the fragment holds no views after its view is destroyed.
        t.view_todo_list_name = null;
        t.ll_assign_to_friend = null;
        t.tv_assign_to_friend = null;
        t.iv_assign_to_friend_selector = null;
        t.tv_assign_to = null;
        t.view_receiver_list = null;
        t.ll_assign_to_myself = null;
        t.iv_assign_to_myself_selector = null;
        t.tv_date_time = null;
        t.tv_set_alarm = null;
        t.et_content = null;

        // Each listener captured the fragment, so removing it stops the views from keeping the
        // fragment reachable.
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
