/*
 * Event carrying one date as a plain string; its format is neither parsed nor checked here.
 */
package com.ixrivel.model.event;

public class ToMyCalendarEvent {

    private String item_date;

    public ToMyCalendarEvent(String item_date) {
        this.item_date = item_date;
    }

    public String getItem_date() {
        return item_date;
    }

    public void setItem_date(String item_date) {
        this.item_date = item_date;
    }
}
