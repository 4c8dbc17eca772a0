/*
 * Parcelable record for one date option. It holds start and end Calendars, an option id, four
 * lists of calendar entries and the users who voted for it. isOccupiedDate reports whether any of
 * the four entry lists has items. writeToParcel and the Parcel constructor must handle fields in
 * the same order, because fields are read back by position. The Calendars travel as Serializable,
 * and the lists go through writeList and readList with each element type's class loader.
 */
package com.ixrivel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.User;

import java.util.ArrayList;
import java.util.Calendar;

public class PollingDate implements Parcelable {
    private Calendar calendar_date_start;
    private Calendar calendar_date_end;
    private String pollingOptionId;
    private ArrayList<CalendarEventActivity> private_event;
    private ArrayList<CalendarEventActivity> activity;
    private ArrayList<CalendarPublicEvent> public_event;
    private ArrayList<DeviceCalendarEvent> device_calendar_event;

    /**
     * The constructor sets neither votedUser nor device_calendar_event. While either is null, its
     * getter returns a new empty list, so items added to that returned list are lost.
     */
    private ArrayList<User> votedUser;

    public PollingDate(Calendar calendar_date_start, Calendar calendar_date_end,
                       ArrayList<CalendarEventActivity> private_event,
                       ArrayList<CalendarEventActivity> activity,
                       ArrayList<CalendarPublicEvent> public_event) {

        this.calendar_date_start = calendar_date_start;
        this.calendar_date_end = calendar_date_end;
        this.private_event = private_event;
        this.activity = activity;
        this.public_event = public_event;

    }

    /**
     * Returns the same value as getCalendar_date_start; there is no separate single date.
     */
    public Calendar getCalendar_date() {
        return calendar_date_start;
    }

    public Calendar getCalendar_date_start() {
        return calendar_date_start;
    }

    public Calendar getCalendar_date_end() {
        return calendar_date_end;
    }

    public ArrayList<CalendarEventActivity> getPrivate_event() {
        return private_event;
    }

    public void setPrivate_event(ArrayList<CalendarEventActivity> private_event) {
        this.private_event = private_event;
    }

    public ArrayList<CalendarEventActivity> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<CalendarEventActivity> activity) {
        this.activity = activity;
    }

    public ArrayList<CalendarPublicEvent> getPublic_event() {
        return public_event;
    }

    public void setPublic_event(ArrayList<CalendarPublicEvent> public_event) {
        this.public_event = public_event;
    }

    /**
     * Stops at the first non-empty list. For example, all four lists null or empty gives false,
     * and one private event gives true.
     */
    public boolean isOccupiedDate() {
        return isNonEmptyArray(getPrivate_event()) || isNonEmptyArray(getActivity())
                || isNonEmptyArray(getPublic_event()) || isNonEmptyArray(getDevice_calendar_event());
    }

    /**
     * Takes a raw ArrayList so that one check serves every element type.
     */
    private boolean isNonEmptyArray(ArrayList array) {
        return array != null && array.size() > 0;
    }

    public ArrayList<User> getVotedUser() {
        return votedUser == null ? new ArrayList<User>() : votedUser;
    }

    public void setVotedUser(ArrayList<User> votedUser) {
        this.votedUser = votedUser;
    }

    public String getPollingOptionId() {
        return pollingOptionId;
    }

    public void setPollingOptionId(String pollingOptionId) {
        this.pollingOptionId = pollingOptionId;
    }

    public ArrayList<DeviceCalendarEvent> getDevice_calendar_event() {
        return device_calendar_event == null ? new ArrayList<DeviceCalendarEvent>() : device_calendar_event;
    }

    public void setDevice_calendar_event(ArrayList<DeviceCalendarEvent> device_calendar_event) {
        this.device_calendar_event = device_calendar_event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order the Parcel constructor reads: start, end, option id,
        // private, activity, public, device, voters. A new field must go in the same position in
        // both methods.
        dest.writeSerializable(this.calendar_date_start);
        dest.writeSerializable(this.calendar_date_end);
        dest.writeString(this.pollingOptionId);
        dest.writeList(this.private_event);
        dest.writeList(this.activity);
        dest.writeList(this.public_event);
        // A null list is written as a null marker and comes back as an empty list, because the
        // constructor creates each list before readList fills it.
        dest.writeList(this.device_calendar_event);
        dest.writeList(this.votedUser);
    }

    protected PollingDate(Parcel in) {
        this.calendar_date_start = (Calendar) in.readSerializable();
        this.calendar_date_end = (Calendar) in.readSerializable();
        this.pollingOptionId = in.readString();
        // Each list is created before readList runs, so no list is null after unparcelling, unlike
        // a freshly constructed object.
        this.private_event = new ArrayList<CalendarEventActivity>();
        in.readList(this.private_event, CalendarEventActivity.class.getClassLoader());
        this.activity = new ArrayList<CalendarEventActivity>();
        in.readList(this.activity, CalendarEventActivity.class.getClassLoader());
        this.public_event = new ArrayList<CalendarPublicEvent>();
        in.readList(this.public_event, CalendarPublicEvent.class.getClassLoader());
        this.device_calendar_event = new ArrayList<DeviceCalendarEvent>();
        in.readList(this.device_calendar_event, DeviceCalendarEvent.class.getClassLoader());
        this.votedUser = new ArrayList<User>();
        in.readList(this.votedUser, User.class.getClassLoader());
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays.
     */
    public static final Creator<PollingDate> CREATOR = new Creator<PollingDate>() {
        @Override
        public PollingDate createFromParcel(Parcel source) {
            return new PollingDate(source);
        }

        @Override
        public PollingDate[] newArray(int size) {
            return new PollingDate[size];
        }
    };
}
