/*
 * Ticket-type record holding an int id, an advance day count, an advance hour count and an indate
 * string.
 */
package com.ixrivel.model.api;

public class IndateTicketType {

    /**
     * The three ints default to 0 when unset, so an advance_day of 0 looks the same as an absent
     * one. indate stays null until set and is never parsed here.
     */
    private int advance_day;
    private int advance_hour;
    private int id;
    private String indate;

    public int getAdvance_day() {
        return advance_day;
    }

    public int getAdvance_hour() {
        return advance_hour;
    }

    public int getId() {
        return id;
    }

    public String getIndate() {
        return indate;
    }

    public void setAdvance_day(int advance_day) {
        this.advance_day = advance_day;
    }

    public void setAdvance_hour(int advance_hour) {
        this.advance_hour = advance_hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
}
