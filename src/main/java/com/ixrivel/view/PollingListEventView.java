/*
 * A single tappable event name in a polling list that opens the matching event screen.
 * setEventInfo stores the name and the ids, and onViewClicked later picks the destination from
 * them, so setEventInfo must run before the first tap. Only a Context constructor exists, so the
 * view is built in code.
 */
package com.ixrivel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.event.device_calendar.DeviceCalendarEventFragment;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;

public class PollingListEventView extends BaseCustomView {
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;

    private String eventId;
    private String eventType;
    /**
     * When non-empty, this takes priority over eventId and eventType.
     */
    private String calendarEventId;

    public PollingListEventView(Context context) {
        super(context);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_polling_list_event, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_event_name)
    void onViewClicked() {
        // The hosting activity must be a MainActivity for the cast to succeed.
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        // The checks run in order: a non-empty calendar id wins; otherwise eventType "1", "2" or
        // "3" selects EventDetailFragment, ActivityDetailFragment or ExploreDetailFragment, and
        // any other type does nothing. For example, an empty calendarEventId with eventType "2"
        // opens ActivityDetailFragment.
        if (!TextUtils.isEmpty(calendarEventId)) {
            FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), DeviceCalendarEventFragment.newInstance(calendarEventId));
        } else if (eventType.equals("1")) {
            FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), EventDetailFragment.newInstance(eventId, eventType));
        } else if (eventType.equals("2")) {
            FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), ActivityDetailFragment.newInstance2(eventId, eventType));
        } else if (eventType.equals("3")) {
            FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), ExploreDetailFragment.newInstance(eventId, eventType));
        }
    }

    public void setEventInfo(String eventName, String eventId, String eventType, String calendarEventId) {
        tv_event_name.setText(eventName);
        this.eventId = eventId;
        this.eventType = eventType;
        this.calendarEventId = calendarEventId;
    }
}
