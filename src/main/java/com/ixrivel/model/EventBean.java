/*
 * Public-field record for one event. Dates stay as strings, so any parsing is left to whoever
 * reads them.
 */
package com.ixrivel.model;

public class EventBean {
    public String name;
    public String id;
    public String start_datetime;
    public String end_datetime;
    public String address;

    public String status;
    public String typeName;
    public String content;
    public String banner_image_url;
}
