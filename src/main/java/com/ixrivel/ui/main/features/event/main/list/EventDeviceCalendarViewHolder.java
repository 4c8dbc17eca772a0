/*
 * Holds one device-calendar row. A click on the row adds a DeviceCalendarEventFragment, built from
 * the stored event's id, to the activity's navigation fragment manager.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.ixrivel.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.event.device_calendar.DeviceCalendarEventFragment;
import com.ixrivel.view.font.SourceSansTextView;

public class EventDeviceCalendarViewHolder extends RecyclerView.ViewHolder {

    private MainActivity activity;
    /**
     * Set only through setEvent; this class does not fill the bound views itself.
     */
    private DeviceCalendarEvent deviceEvent;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.tv_event_dateTime)
    SourceSansTextView tv_event_dateTime;
    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;

    public EventDeviceCalendarViewHolder(View itemView, MainActivity activity) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    @OnClick
    void onViewClicked() {
        FragmentNavigator.addFragment(
            activity.getNavigationFragmentManager(),
            DeviceCalendarEventFragment.newInstance(deviceEvent.getEventId())
        );
    }

    /**
     * Has to run before any click, since onViewClicked reads this event's id and throws if it is
     * null.
     */
    public void setEvent(DeviceCalendarEvent deviceEvent) {
        this.deviceEvent = deviceEvent;
    }
}
