/*
 * Shows the details of one device calendar event. newInstance stores the event id in the
 * arguments. onCreateView inflates the layout, binds the four text views and reads the id back.
 * onActivityCreated loads the event through ConversationDao and fills the views. onDestroyView
 * releases the bindings, so the view fields are usable only between onCreateView and
 * onDestroyView.
 */
package com.evrarix.ui.main.features.event.device_calendar;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.db.ConversationDao;
import com.evrarix.db.DeviceCalendarEventEntity;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.view.widget.CustomTextView;

public class DeviceCalendarEventFragment extends BaseFragment implements ScreenCallback{

    @BindView(R.id.tv_event_title)
    CustomTextView tv_event_title;
    @BindView(R.id.tv_event_dateTime)
    CustomTextView tv_event_dateTime;
    @BindView(R.id.tv_event_location)
    CustomTextView tv_event_location;
    @BindView(R.id.tv_event_content)
    CustomTextView tv_event_content;

    Unbinder unbinder;
    String eventId;

    /**
     * The id is stored under the key "id", the same key onCreateView reads. A fragment created
     * without this factory has no arguments, and getArguments() returns null there.
     */
    public static Fragment newInstance(String eventId) {
        Fragment fragment = new DeviceCalendarEventFragment();
        Bundle args = new Bundle();
        args.putString("id", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("DeviceCalendarEventFragment onCreateView");

        View v = inflater.inflate(R.layout.frag_device_calendar_event, container, false);
        unbinder = ButterKnife.bind(this, v);
        // This must run before onActivityCreated, which passes eventId to the database lookup.
        eventId = getArguments().getString("id");

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log("DeviceCalendarEventFragment onActivityCreated");

        // event update
        DeviceCalendarEventEntity deviceCalendarEventEntity = ConversationDao.getDeviceCalendarEvent(AppContext.get(), eventId);
        // An empty or null title falls back to the untitled-event string, so the title view is
        // never left blank.
        if(TextUtils.isEmpty(deviceCalendarEventEntity.getTitle())){
            tv_event_title.setText(R.string.calendar_list_untitled_event);
        } else {
            tv_event_title.setText(deviceCalendarEventEntity.getTitle());
        }

        String tmpDateTime = DateUtil.formatEventDateTime(getHostContext(), deviceCalendarEventEntity.getStartDateTime(), deviceCalendarEventEntity.getEndDateTime(), true);
        // When the formatter returns an empty string the date row is hidden rather than shown
        // blank. The other branch sets VISIBLE explicitly, so the row's state depends only on this
        // event.
        if(TextUtils.isEmpty(tmpDateTime)){
            tv_event_dateTime.setVisibility(View.GONE);
        } else {
            tv_event_dateTime.setText(tmpDateTime);
            tv_event_dateTime.setVisibility(View.VISIBLE);
        }

        // detail update
        if(TextUtils.isEmpty(deviceCalendarEventEntity.getLocation()) || deviceCalendarEventEntity.getLocation().equals("null")){
            // The location row is hidden both for an empty location and for the literal text
            // "null", which this check treats as no location.
            tv_event_location.setVisibility(View.GONE);
        } else {
            tv_event_location.setText(deviceCalendarEventEntity.getLocation());
            tv_event_location.setVisibility(View.VISIBLE);
        }
        tv_event_content.setText(deviceCalendarEventEntity.getContent());
        // The scrolling movement method lets a long description scroll inside its own text view.
        tv_event_content.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onDestroyView() {
        // The bound views belong to the fragment's view, so the bindings made in onCreateView are
        // released here.
        super.onDestroyView();
        // unbind view
        unbinder.unbind();
    }

}
