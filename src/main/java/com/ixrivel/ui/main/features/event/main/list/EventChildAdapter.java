/*
 * Adapter for the child rows under one agenda date. getItemViewType maps each object's class to a
 * view type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from the same object. The list belongs to the adapter and is filled through
 * getItems, so the caller has to notify the adapter after changing it.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.CalendarToDoItem;
import com.ixrivel.ui.main.MainActivity;

import java.util.ArrayList;

/**
 * The rows of one agenda date: events and activities, public events, to-dos and device-calendar
 * events, each with its own holder.
 */
public class EventChildAdapter extends BaseRecyclerAdapter<Object> {

    private static final int TYPE_EVENT_ACTIVITY = 1;
    private static final int TYPE_PUBLIC_EVENT = 2;
    private static final int TYPE_TO_DO = 3;
    private static final int TYPE_DEVICE = 4;

    private final MainActivity activity;
    /**
     * Starts empty; getItems hands out this same list for the caller to fill.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public EventChildAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof CalendarPublicEvent) return TYPE_PUBLIC_EVENT;
        if (item instanceof CalendarToDoItem) return TYPE_TO_DO;
        if (item instanceof DeviceCalendarEvent) return TYPE_DEVICE;
        // Any object of another class is treated as an event or activity.
        return TYPE_EVENT_ACTIVITY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PUBLIC_EVENT:
                // Public events reuse the event layout.
                return new EventListPublicEventItemViewHolder(inflater.inflate(R.layout.view_calendar_list_event_item, parent, false), activity);
            case TYPE_TO_DO:
                return new EventListToDoItemViewHolder(inflater.inflate(R.layout.view_calendar_list_todo_item, parent, false), activity);
            case TYPE_DEVICE:
                return new EventDeviceCalendarViewHolder(inflater.inflate(R.layout.view_calendar_list_device_item, parent, false), activity);
            default:
                return new EventListEventActivityItemViewHolder(inflater.inflate(R.layout.view_calendar_list_event_item, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The public-event holder must be tested first. bindEvent accepts it as an
        // EventListEventActivityItemViewHolder, so it is a subtype; tested later, it would fall
        // into the next branch and cast a CalendarPublicEvent to CalendarEventActivity.
        if (holder instanceof EventListPublicEventItemViewHolder) {
            EventListPublicEventItemViewHolder h = (EventListPublicEventItemViewHolder) holder;
            CalendarPublicEvent event = (CalendarPublicEvent) item;
            h.setEvent(event);
            bindEvent(h, event.getName(), event.getStart_datetime(), event.getLocation_title(), event.getEvent_user_status());
        } else if (holder instanceof EventListEventActivityItemViewHolder) {
            EventListEventActivityItemViewHolder h = (EventListEventActivityItemViewHolder) holder;
            CalendarEventActivity event = (CalendarEventActivity) item;
            h.setEvent(event);
            bindEvent(h, event.getName(), event.getStart_datetime(), event.getLocation_title(), event.getEvent_user_status());
        } else if (holder instanceof EventListToDoItemViewHolder) {
            EventListToDoItemViewHolder h = (EventListToDoItemViewHolder) holder;
            CalendarToDoItem toDo = (CalendarToDoItem) item;
            h.setTodoItem(toDo);
            h.tv_title.setText(toDo.getName());
            h.tv_dateTime.setText(DateUtil.formatDateTime(toDo.getExpiry_at()));
            // status 3 is completed; while open (1), user status 1 is pending and 2 accepted
            boolean completed = toDo.getStatus() == 3;
            h.tv_completed_by.setVisibility(completed ? View.VISIBLE : View.GONE);
            if (completed) {
                // Shows the nickname from completed_by, or an empty string when either
                // completed_by or its nickname is missing.
                h.tv_completed_by.setText(activity.getString(R.string.calendar_list_completed_by,
                        toDo.getCompleted_by() != null && toDo.getCompleted_by().getNickname() != null ? toDo.getCompleted_by().getNickname() : ""));
            }
            // Both badges hide once the to-do is completed; a user status other than 1 or 2 shows
            // neither.
            h.ll_pending.setVisibility(!completed && toDo.getTodo_list_user_status() == 1 ? View.VISIBLE : View.GONE);
            h.ll_accepted.setVisibility(!completed && toDo.getTodo_list_user_status() == 2 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof EventDeviceCalendarViewHolder) {
            EventDeviceCalendarViewHolder h = (EventDeviceCalendarViewHolder) holder;
            DeviceCalendarEvent event = (DeviceCalendarEvent) item;
            h.setEvent(event);
            h.tv_title.setText(event.getTitle());
            // The device event's start is text holding epoch milliseconds; a null start shows an
            // empty field.
            h.tv_event_dateTime.setText(event.getStartDateTime() == null ? "" : DateUtil.formatDisplayDate(new java.util.Date(Long.parseLong(event.getStartDateTime()))));
            h.tv_event_location.setText(event.getLocation());
        }
    }

    private void bindEvent(EventListEventActivityItemViewHolder h, String name, String start, String location, String userStatus) {
        h.tv_title.setText(name);
        h.tv_event_dateTime.setText(DateUtil.formatDateTime(start));
        h.tv_event_location.setText(location);
        // "1" is going
        h.tv_you_are_going.setVisibility("1".equals(userStatus) ? View.VISIBLE : View.GONE);
        // The going/not-going control is hidden on every event row, whatever the status.
        h.view_going_not_going.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
