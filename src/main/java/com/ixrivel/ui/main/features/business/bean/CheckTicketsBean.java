/*
 * Holds a single ticket's check-in data as a flat Serializable object. It carries the event's
 * title, time span and address, the holder's name and phone, the ticket amount and a return_ticket
 * value. Every field has a getter and a setter, and all values are strings.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;

/**
 * A ticket as the check-in endpoints return it (checked or used); the result screen receives it by intent.
 */
public class CheckTicketsBean implements Serializable {
    /**
     * ticket_id is the only identifier in this type. The event is described only by text fields,
     * with no event id.
     */
    private String ticket_id;
    private String title;
    /**
     * start_time and end_time are separate strings. Comparing or formatting them needs parsing
     * first.
     */
    private String start_time;
    private String end_time;
    /**
     * address and detail_address are kept apart. A display that joins them must handle either one
     * being null.
     */
    private String address;
    private String detail_address;
    private String username;
    private String phone_number;
    private String ticket_amount;
    /**
     * return_ticket is text, not a boolean, so compare it as a string.
     */
    private String return_ticket;

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getTicket_amount() {
        return ticket_amount;
    }

    public void setTicket_amount(String ticket_amount) {
        this.ticket_amount = ticket_amount;
    }

    public String getReturn_ticket() {
        return return_ticket;
    }

    public void setReturn_ticket(String return_ticket) {
        this.return_ticket = return_ticket;
    }
}
