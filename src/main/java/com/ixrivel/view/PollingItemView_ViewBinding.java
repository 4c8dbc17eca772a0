/*
 * Wires a PollingItemView's nine view fields to children of the source view. It routes clicks on
 * the root layout, the pending status label and the info icon to onViewClicked, which tells them
 * apart by id. The three clickable views are also kept in their own fields, so unbind can remove
 * their listeners as well as clear the view fields. unbind may run only once per binding.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class PollingItemView_ViewBinding implements Unbinder {
    private PollingItemView target;

    /**
     * Kept only so that unbind can detach the click listeners set on these views.
     */
    private View rootClickTarget;
    private View pendingClickTarget;
    private View infoClickTarget;

    @UiThread
    public PollingItemView_ViewBinding(PollingItemView target, View source) {
        this.target = target;

        // findRequiredView throws if no child has this id; the quoted text names the field and the
        // method in that error.
        View rootView = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
        // castView then checks that the view is a LinearLayout before the field takes it.
        target.ll_root = Utils.castView(rootView, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        this.rootClickTarget = rootView;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then
        // passes the clicked view to onViewClicked.
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
        target.tv_time_section = Utils.findRequiredViewAsType(source, R.id.tv_time_section, "field 'tv_time_section'", SourceSansTextView.class);
        target.tv_voted = Utils.findRequiredViewAsType(source, R.id.tv_voted, "field 'tv_voted'", SourceSansTextView.class);
        target.ll_polling_status = Utils.findRequiredViewAsType(source, R.id.ll_polling_status, "field 'll_polling_status'", LinearLayout.class);

        View statusPendingView = Utils.findRequiredView(source, R.id.tv_polling_status_pending, "field 'tv_polling_status_pending' and method 'onViewClicked'");
        target.tv_polling_status_pending = Utils.castView(statusPendingView, R.id.tv_polling_status_pending, "field 'tv_polling_status_pending'", SourceSansTextView.class);
        this.pendingClickTarget = statusPendingView;
        statusPendingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_polling_status_voted = Utils.findRequiredViewAsType(source, R.id.tv_polling_status_voted, "field 'tv_polling_status_voted'", SourceSansTextView.class);

        View infoView = Utils.findRequiredView(source, R.id.iv_polling_info, "field 'iv_polling_info' and method 'onViewClicked'");
        target.iv_polling_info = Utils.castView(infoView, R.id.iv_polling_info, "field 'iv_polling_info'", ImageView.class);
        this.infoClickTarget = infoView;
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PollingItemView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.tv_event_name = null;
        target.tv_time_section = null;
        target.tv_voted = null;
        target.ll_polling_status = null;
        target.tv_polling_status_pending = null;
        target.tv_polling_status_voted = null;
        target.iv_polling_info = null;
        target.iv_arrow = null;

        // Removing the listeners releases the anonymous classes that still refer to the target,
        // just as nulling the fields releases the views.
        rootClickTarget.setOnClickListener(null);
        rootClickTarget = null;
        pendingClickTarget.setOnClickListener(null);
        pendingClickTarget = null;
        infoClickTarget.setOnClickListener(null);
        infoClickTarget = null;
    }
}
