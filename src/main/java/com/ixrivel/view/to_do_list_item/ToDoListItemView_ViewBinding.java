package com.ixrivel.view.to_do_list_item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ToDoListItemView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`; `unbind` uses null to detect a second call.
     */
    private ToDoListItemView target;

    /**
     * The clickable views are kept here so `unbind` can detach their listeners. `ll_detail` has no
     * field on the target, so `detailView` is the only reference to it.
     */
    private View actionCompleteView;
    private View actionAcceptLayout;
    private View actionAcceptTextView;
    private View actionRejectLayout;
    private View actionRejectTextView;
    private View detailView;

    @UiThread
    public ToDoListItemView_ViewBinding(final ToDoListItemView target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
        target.tv_create_info = Utils.findRequiredViewAsType(source, R.id.tv_create_info, "field 'tv_create_info'", SourceSansTextView.class);
        target.tv_expiry_date_time = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date_time, "field 'tv_expiry_date_time'", SourceSansTextView.class);
        target.tv_target_list = Utils.findRequiredViewAsType(source, R.id.tv_target_list, "field 'tv_target_list'", SourceSansTextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", SourceSansTextView.class);
        target.tv_task_completed = Utils.findRequiredViewAsType(source, R.id.tv_task_completed, "field 'tv_task_completed'", SourceSansTextView.class);
        target.ll_status_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.ll_status_accepted_rejected, "field 'll_status_accepted_rejected'", LinearLayout.class);
        target.tv_task_accepted_rejected = Utils.findRequiredViewAsType(source, R.id.tv_task_accepted_rejected, "field 'tv_task_accepted_rejected'", SourceSansTextView.class);
        // Views that are both a field and a click source are found once, cast to the field type,
        // stored for `unbind`, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
        target.tv_action_complete = Utils.castView(view, R.id.tv_action_complete, "field 'tv_action_complete'", SourceSansTextView.class);
        actionCompleteView = view;
        // `DebouncingOnClickListener` drops repeated clicks that arrive in quick succession, so a
        // double tap does not fire the same callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_status_pending = Utils.findRequiredViewAsType(source, R.id.ll_status_pending, "field 'll_status_pending'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
        target.ll_action_accept = Utils.castView(view, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
        actionAcceptLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
        target.tv_action_accept = Utils.castView(view, R.id.tv_action_accept, "field 'tv_action_accept'", SourceSansTextView.class);
        actionAcceptTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
        target.ll_action_reject = Utils.castView(view, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
        actionRejectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
        target.tv_action_reject = Utils.castView(view, R.id.tv_action_reject, "field 'tv_action_reject'", SourceSansTextView.class);
        actionRejectTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No cast is needed because the field is declared as a plain `View`.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
        // `ll_detail` is bound only for its click, which `onViewClicked` turns into
        // `onDetailClicked`.
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onViewClicked'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToDoListItemView target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so this instance no longer points at
        // the view even though the local copy is still used below.
        this.target = null;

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

        // Each anonymous listener captures `target`, so removing the listeners stops these views
        // from keeping the item view reachable after unbinding.
        actionCompleteView.setOnClickListener(null);
        actionCompleteView = null;
        actionAcceptLayout.setOnClickListener(null);
        actionAcceptLayout = null;
        actionAcceptTextView.setOnClickListener(null);
        actionAcceptTextView = null;
        actionRejectLayout.setOnClickListener(null);
        actionRejectLayout = null;
        actionRejectTextView.setOnClickListener(null);
        actionRejectTextView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
