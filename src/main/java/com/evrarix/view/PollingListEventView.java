/*
 * An event-name label in a poll list that opens the matching detail screen when tapped.
 * setEventData stores the title for display, plus the ids and type used later. onViewClicked then
 * picks the screen, giving a device calendar id priority over the event type, and adds it on top
 * of the MainActivity's current fragment.
 */
package com.evrarix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.ui.main.features.event.device_calendar.DeviceCalendarEventFragment;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.view.widget.CustomTextView;

/**
 * Event info of the polling item.
 * Click on it to navigate to its detail page.
 */
public class PollingListEventView extends BaseCustomView {

    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;

    private String eventId;
    private String eventType;
    private String calendarId;

    /**
     * With only this Context constructor, the view cannot be inflated from XML, which needs a
     * (Context, AttributeSet) constructor.
     */
    public PollingListEventView(Context context) {
        super(context);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_polling_list_event, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_event_name)
    void onViewClicked() {
        final MainActivity activity = (MainActivity) getBaseActivity();

        // TextUtils.isEmpty treats null and "" alike, so any non-empty calendarId opens the device
        // calendar event regardless of eventType.
        if (!TextUtils.isEmpty(calendarId)) {
            FragmentNavigator.addFragment(activity.getCurrentFragment(), DeviceCalendarEventFragment.newInstance(calendarId));
        } else {
            // Here eventType must be non-null, because equals is called on it; values other than
            // "1", "2" and "3" do nothing. For example, a null calendarId with type "2" opens
            // ActivityDetailFragment for eventId.
            if (eventType.equals("1")) {
                FragmentNavigator.addFragment(activity.getCurrentFragment(), EventDetailFragment.newInstance(eventId, eventType));
            } else if (eventType.equals("2")) {
                FragmentNavigator.addFragment(activity.getCurrentFragment(), ActivityDetailFragment.newInstance(eventId, eventType));
            } else if (eventType.equals("3")) {
                FragmentNavigator.addFragment(activity.getCurrentFragment(), ExploreDetailFragment.newInstance(eventId, eventType));
            }
        }
    }

    /**
     * Must run before the label is tapped, since the click handler reads all three stored values.
     */
    public void setEventData(String eventTitle, String eventId, String eventType, String calendarId) {
        tv_event_name.setText(eventTitle);
        this.eventId = eventId;
        this.eventType = eventType;
        this.calendarId = calendarId;
    }
}
