/*
 * ButterKnife binding for the polling detail fragment. The constructor looks up each required view
 * in the inflated layout, casts it to the field's type and assigns it to the fragment; Utils
 * throws if a view is missing or has the wrong type. Five clickable views get a debouncing
 * listener that forwards to onViewClicked, and are kept in private fields so unbind can remove
 * those listeners. The fragment creates this through ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView. unbind nulls the fragment's fields and clears the listeners.
 */
package com.ixrivel.ui.main.features.more.polling.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.event_info.EventInfoView;
import com.ixrivel.view.more.SettingsSwitchItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PollingDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the check at the start of unbind relies on that.
     */
    private PollingDetailFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View pollingActionView;
    private View makeEventView;
    private View endPollingView;
    private View inviteFriendsView;
    private View invitePickedDatesView;

    @UiThread
    public PollingDetailFragment_ViewBinding(final PollingDetailFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_event_info = Utils.findRequiredViewAsType(source, R.id.view_event_info, "field 'view_event_info'", EventInfoView.class);
        View view;
        // The description names both the field and the method, so a lookup failure message points
        // at both.
        view = Utils.findRequiredView(source, R.id.tv_polling_action, "field 'tv_polling_action' and method 'onViewClicked'");
        target.tv_polling_action = Utils.castView(view, R.id.tv_polling_action, "field 'tv_polling_action'", TextView.class);
        pollingActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_creator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'll_creator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_make_event, "field 'tv_make_event' and method 'onViewClicked'");
        target.tv_make_event = Utils.castView(view, R.id.tv_make_event, "field 'tv_make_event'", TextView.class);
        makeEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_polling, "field 'tv_end_polling' and method 'onViewClicked'");
        target.tv_end_polling = Utils.castView(view, R.id.tv_end_polling, "field 'tv_end_polling'", TextView.class);
        endPollingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite_friends, "field 'll_invite_friends' and method 'onViewClicked'");
        // The field is a plain View, so no cast is needed.
        target.ll_invite_friends = view;
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_picked_dates, "field 'tv_invite_picked_dates' and method 'onViewClicked'");
        target.tv_invite_picked_dates = Utils.castView(view, R.id.tv_invite_picked_dates, "field 'tv_invite_picked_dates'", TextView.class);
        invitePickedDatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rv_polling_dates = Utils.findRequiredViewAsType(source, R.id.rv_polling_dates, "field 'rv_polling_dates'", RecyclerView.class);
        target.switch_share_link = Utils.findRequiredViewAsType(source, R.id.switch_share_link, "field 'switch_share_link'", SettingsSwitchItemView.class);
        // tv_share_event and the divider are plain View fields and are looked up without a cast.
        target.tv_share_event = Utils.findRequiredView(source, R.id.tv_share_event, "field 'tv_share_event'");
        target.divider_switch_share_link = Utils.findRequiredView(source, R.id.divider_switch_share_link, "field 'divider_switch_share_link'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PollingDetailFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check instead of
        // running again on the same fragment.
        this.target = null;

        target.view_topbar = null;
        target.view_event_info = null;
        target.tv_polling_action = null;
        target.ll_creator = null;
        target.tv_make_event = null;
        target.tv_end_polling = null;
        target.ll_invite_friends = null;
        target.tv_invite_picked_dates = null;
        target.rv_polling_dates = null;
        target.switch_share_link = null;
        target.tv_share_event = null;
        target.divider_switch_share_link = null;

        // Removing the listeners drops the references these views hold to the fragment through the
        // anonymous listener classes.
        pollingActionView.setOnClickListener(null);
        pollingActionView = null;
        makeEventView.setOnClickListener(null);
        makeEventView = null;
        endPollingView.setOnClickListener(null);
        endPollingView = null;
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
        invitePickedDatesView.setOnClickListener(null);
        invitePickedDatesView = null;
    }
}
