/*
 * Groups calendar entries under one date label and puts them in display order. The child list
 * mixes CalendarEventActivity, CalendarPublicEvent, CalendarToDoItem and DeviceCalendarEvent
 * objects. Three helpers read a time, type and id from each object by instanceof checks.
 * sortDataList uses type and id to drop duplicates, and all three to sort.
 */
package com.ixrivel.model.api;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.DeviceCalendarEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CalendarListItem implements Serializable {

    private String date;
    /**
     * The constructor and setter keep the caller's list itself, not a copy, so sortDataList also
     * reorders the caller's list.
     */
    private ArrayList<Object> childList;

    public CalendarListItem(String date, ArrayList<Object> childList) {
        this.date = date;
        this.childList = childList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<Object> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<Object> childList) {
        this.childList = childList;
    }

    /**
     * Works on childList in place. It keeps the first object seen for each type and id and drops
     * later ones, then orders the list by time, then type, then id.
     */
    public void sortDataList() {

        //remove duplicate item from list
        ArrayList<Object> listWithoutDuplicates = new ArrayList<>();
        // Keys look like "4:12" for a to-do with id 12. Objects of any other class all give "0:0",
        // so only the first of them is kept.
        ArrayList<String> ids = new ArrayList<>();
        for (Object object : childList) {
            String key = getItemTypeFromObject(object) + ":" + getItemIdFromObject(object);
            if(!ids.contains(key)) {
                ids.add(key);
                listWithoutDuplicates.add(object);
            }
        }

        // Refilling the same list keeps outside references to it valid. childList must be non-null
        // and mutable.
        childList.clear();
        childList.addAll(listWithoutDuplicates);

        // At equal times the lower type comes first, so a to-do (type 4) precedes a device event
        // (type 5) at the same instant. Collections.sort is stable, so full ties keep their order.
        Collections.sort(childList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {

                int result = Long.compare(getItemDateFromObject(o1), getItemDateFromObject(o2));
                if(result == 0) {
                   result = Integer.compare(getItemTypeFromObject(o1), getItemTypeFromObject(o2));
                }
                if(result == 0) {
                    result = Integer.compare(getItemIdFromObject(o1), getItemIdFromObject(o2));
                }
                return  result;
            }
        });
    }

    /**
     * The three API kinds go through DateUtil.parseDate and getTime on its result. Device events
     * hold their start as a number string; a non-numeric one makes Long.parseLong throw
     * NumberFormatException, which aborts the sort. Other classes get 0.
     */
    private long getItemDateFromObject(Object object) {

        long itemDate = 0;
        if(object instanceof CalendarEventActivity) {
            itemDate = DateUtil.parseDate(((CalendarEventActivity)object).getItem_datetime()).getTime();
        } else if(object instanceof CalendarPublicEvent) {
            itemDate = DateUtil.parseDate(((CalendarPublicEvent)object).getItem_datetime()).getTime();
        } else if(object instanceof CalendarToDoItem) {
            itemDate = DateUtil.parseDate(((CalendarToDoItem)object).getItem_datetime()).getTime();
        } else if(object instanceof DeviceCalendarEvent) {
            Long itemDateTime = Long.parseLong(((DeviceCalendarEvent)object).getStartDateTime());
            itemDate = itemDateTime;
        }

        return itemDate;
    }

    public int getItemTypeFromObject(Object object) {
        int itemType = 0;
        if(object instanceof CalendarEventActivity) {
            itemType = ((CalendarEventActivity)object).getItem_type();
        } else if(object instanceof CalendarPublicEvent) {
            itemType = ((CalendarPublicEvent)object).getItem_type();
        } else if(object instanceof CalendarToDoItem) {
            itemType = ((CalendarToDoItem)object).getItem_type();
        } else if(object instanceof DeviceCalendarEvent) {
            // device calendar events sort after the app's own item types
            itemType = 5;
        }

        return itemType;
    }

    /**
     * Device events use getCalendarId parsed as an int, so device events that share a calendar id
     * count as duplicates. A non-numeric id throws NumberFormatException.
     */
    public int getItemIdFromObject(Object object) {
        int itemId = 0;
        if(object instanceof CalendarEventActivity) {
            itemId = ((CalendarEventActivity)object).getItem_id();
        } else if(object instanceof CalendarPublicEvent) {
            itemId = ((CalendarPublicEvent)object).getItem_id();
        } else if(object instanceof CalendarToDoItem) {
            itemId = ((CalendarToDoItem)object).getItem_id();
        } else if(object instanceof DeviceCalendarEvent) {
            int deviceEventId = Integer.parseInt(((DeviceCalendarEvent)object).getCalendarId());
            itemId = deviceEventId;
        }

        return itemId;
    }

    @Override
    public String toString() {
        // Prints only the date; the children are left out.
        return "CalendarListItem{" +
                "date='" + date + '\'' +
                '}';
    }
}
