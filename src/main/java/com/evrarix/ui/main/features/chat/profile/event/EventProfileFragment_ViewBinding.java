/*
 * Binds EventProfileFragment's view fields to the layout by id and wires three clickable views to
 * its onViewClicked: event info, view-in-calendar and add-participant. Each clickable view is kept
 * in its own field so unbind can detach its listener. unbind also nulls every bound field, and it
 * can run only once because a second call throws. The fragment calls unbind from onDestroyView, so
 * no bound field may be used after that.
 */
package com.evrarix.ui.main.features.chat.profile.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.ui.main.features.chat.create_new.group.info.GroupMemberListView;
import com.evrarix.view.ContactInfoView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.event_info.EventInfoView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class EventProfileFragment_ViewBinding implements Unbinder {
    private EventProfileFragment target;

    @UiThread
    public EventProfileFragment_ViewBinding(final EventProfileFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has a different type, so the
        // layout must provide every one of these views.
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
        View view;
        // The local view is reused for each clickable lookup. findRequiredView returns a plain
        // View, and castView then checks its type against the field.
        view = Utils.findRequiredView(source, R.id.view_event_info, "field 'view_event_info' and method 'onViewClicked'");
        target.view_event_info = Utils.castView(view, R.id.view_event_info, "field 'view_event_info'", EventInfoView.class);
        eventInfoClickView = view;
        // All three listeners call the same onViewClicked, and the fragment's switch on the view
        // id tells them apart. Debouncing drops extra clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_view_in_calendar, "field 'tv_view_in_calendar' and method 'onViewClicked'");
        target.tv_view_in_calendar = Utils.castView(view, R.id.tv_view_in_calendar, "field 'tv_view_in_calendar'", CustomTextView.class);
        calendarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.view_contact_info = Utils.findRequiredViewAsType(source, R.id.view_contact_info, "field 'view_contact_info'", ContactInfoView.class);
        target.tv_event_participant_count = Utils.findRequiredViewAsType(source, R.id.tv_event_participant_count, "field 'tv_event_participant_count'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_event_participant, "field 'tv_add_event_participant' and method 'onViewClicked'");
        target.tv_add_event_participant = Utils.castView(view, R.id.tv_add_event_participant, "field 'tv_add_event_participant'", CustomTextView.class);
        addParticipantClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rv_event_participant = Utils.findRequiredViewAsType(source, R.id.rv_event_participant, "field 'rv_event_participant'", GroupMemberListView.class);
        // The divider is bound as a plain View, since the fragment only changes its visibility.
        target.view_add_participant_divider = Utils.findRequiredView(source, R.id.view_add_participant_divider, "field 'view_add_participant_divider'");

    }

    @Override
    @CallSuper
    public void unbind() {
        EventProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails the null check above.
        this.target = null;

        target.view_topbar = null;
        target.iv_event_banner = null;
        target.view_event_info = null;
        target.tv_view_in_calendar = null;
        target.view_contact_info = null;
        target.tv_event_participant_count = null;
        target.tv_add_event_participant = null;
        target.rv_event_participant = null;
        target.view_add_participant_divider = null;

        // The kept views still hold their listeners after the target fields are nulled, so each
        // listener is detached here and the reference dropped.
        eventInfoClickView.setOnClickListener(null);
        eventInfoClickView = null;

        calendarClickView.setOnClickListener(null);
        calendarClickView = null;

        addParticipantClickView.setOnClickListener(null);
        addParticipantClickView = null;

    }

    private View eventInfoClickView;
    private View calendarClickView;
    private View addParticipantClickView;
}
