/*
 * Carries one ticket's holder-facing details as a flat Serializable object with a getter and a
 * setter per field. It holds the ticket, event and business ids, the business name and logo, and
 * the event's title, times and address. It also holds the holder's name and phone and three state
 * strings: use_status, belong and return_ticket.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;

/**
 * A ticket as its holder sees it (the QR code page and the refund request).
 */
public class QrCodeDetailBean implements Serializable {
    /**
     * Three separate ids: ticket_id for the ticket itself, activities_id for the event and
     * business_id for the business. Keep them apart when building calls.
     */
    private String ticket_id;
    private String activities_id;
    private String business_id;
    private String business_name;
    /**
     * Logo location as text. Nothing here checks it, so an image loader must cope with null or
     * empty values.
     */
    private String logo_image_url;
    private String title;
    /**
     * start_time and end_time are unparsed text. Deciding whether the event is under way means
     * parsing both.
     */
    private String start_time;
    private String end_time;
    private String address;
    private String username;
    private String phone_number;
    /**
     * use_status, belong and return_ticket are string codes. Compare them as text, since
     * equals("1") is false for the integer 1.
     */
    private String use_status;
    private String belong;
    private String return_ticket;

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getActivities_id() {
        return activities_id;
    }

    public void setActivities_id(String activities_id) {
        this.activities_id = activities_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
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

    public String getUse_status() {
        return use_status;
    }

    public void setUse_status(String use_status) {
        this.use_status = use_status;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getReturn_ticket() {
        return return_ticket;
    }

    public void setReturn_ticket(String return_ticket) {
        this.return_ticket = return_ticket;
    }
}
