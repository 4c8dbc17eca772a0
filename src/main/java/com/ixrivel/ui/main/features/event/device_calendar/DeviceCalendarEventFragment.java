/*
 * Shows one device calendar event on a read-only screen. newInstance stores the event id in the
 * arguments, and onCreateView inflates the layout, binds the four text views and reads that id
 * back. onActivityCreated loads the event through CalendarDbHelper and fills in the title,
 * date-time range, location and content, hiding the date and location rows when they are empty.
 * onDestroyView releases the bindings, so the view fields are only usable between onCreateView and
 * onDestroyView.
 */
package com.ixrivel.ui.main.features.event.device_calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.DeviceCalendarEventEntity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class DeviceCalendarEventFragment extends BaseFragment implements ScreenView {

    Unbinder unbinder;

    @BindView(R.id.tv_event_title)
    SourceSansTextView tv_event_title;
    @BindView(R.id.tv_event_dateTime)
    SourceSansTextView tv_event_dateTime;
    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;
    @BindView(R.id.tv_event_content)
    SourceSansTextView tv_event_content;

    String eventId;

    /**
     * The id is stored under the key "id", which onCreateView reads back, so both must stay in
     * step; arguments are restored when the system recreates the fragment, unlike constructor
     * parameters.
     */
    public static Fragment newInstance(String _id) {
        Fragment fragment = new DeviceCalendarEventFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", _id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.log("DeviceCalendarEventFragment onCreateView");
        View view = inflater.inflate(R.layout.frag_device_calendar_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are set only by newInstance; a fragment created any other way has null
        // arguments and fails here.
        eventId = getArguments().getString("id");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log("DeviceCalendarEventFragment onActivityCreated");
        // The returned entity is used without a null check, so an id with no matching event fails
        // at the first getter.
        DeviceCalendarEventEntity deviceCalendarEventEntity = CalendarDbHelper.getDeviceCalendarEvent(BaseApplication.getInstance(), eventId);

        // An empty or null title falls back to the localized untitled-event string instead of a
        // blank line.
        if(TextUtils.isEmpty(deviceCalendarEventEntity.getTitle())){
            tv_event_title.setText(R.string.calendar_list_untitled_event);
        } else {
            tv_event_title.setText(deviceCalendarEventEntity.getTitle());
        }

        String dateTime = DateUtil.formatDateTimeRange(getFragmentContext(), deviceCalendarEventEntity.getStartDateTime(), deviceCalendarEventEntity.getEndDateTime(), 2);
        // If the formatter yields an empty or null string, the date row is hidden rather than left
        // blank.
        if(TextUtils.isEmpty(dateTime)){
            tv_event_dateTime.setVisibility(View.GONE);
        } else {
            tv_event_dateTime.setText(dateTime);
            tv_event_dateTime.setVisibility(View.VISIBLE);
        }

        // The literal text "null" is treated the same as a missing location, so the row is hidden
        // for that value too.
        if(TextUtils.isEmpty(deviceCalendarEventEntity.getLocation()) || deviceCalendarEventEntity.getLocation().equals("null")){
            tv_event_location.setVisibility(View.GONE);
        } else {
            tv_event_location.setText(deviceCalendarEventEntity.getLocation());
            tv_event_location.setVisibility(View.VISIBLE);
        }

        tv_event_content.setText(deviceCalendarEventEntity.getContent());
        // ScrollingMovementMethod lets long content scroll inside the text view itself rather than
        // needing an enclosing scroll container.
        tv_event_content.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields so the fragment keeps no references to the destroyed
        // views; calling unbind a second time throws.
        unbinder.unbind();
    }
}
