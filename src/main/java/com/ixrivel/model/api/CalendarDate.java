/*
 * Holds the pending and replied item counts for one date string. The constructor sets all three
 * values and the setters can change them. toString prints all three for inspection.
 */
package com.ixrivel.model.api;

public class CalendarDate {

    private String date;
    private int    pending_item_count;
    private int    replied_item_count;

    /**
     * There is no no-argument constructor, so every instance needs a date and both counts. The
     * date is stored as given, without parsing or checks.
     */
    public CalendarDate(String date, int pending_item_count, int replied_item_count) {
        this.date = date;
        this.pending_item_count = pending_item_count;
        this.replied_item_count = replied_item_count;
    }

    public String getDate() {
        return date;
    }

    public int getPending_item_count() {
        return pending_item_count;
    }

    public int getReplied_item_count() {
        return replied_item_count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPending_item_count(int pending_item_count) {
        this.pending_item_count = pending_item_count;
    }

    public void setReplied_item_count(int replied_item_count) {
        this.replied_item_count = replied_item_count;

    }

    @Override
    public String toString() {
        // For example, date "d" with counts 2 and 0 prints CalendarDate{date='d',
        // pending_item_count=2, replied_item_count=0}.
        return "CalendarDate{" +
                "date='" + date + '\'' +
                ", pending_item_count=" + pending_item_count +
                ", replied_item_count=" + replied_item_count +
                '}';
    }
}
