/*
 * Read-only holder for one bookmarked event: display texts, a square image URL and two numeric
 * ids. It has no setters and no constructor arguments, so every field stays null or 0 unless
 * something outside the class writes it, for example by reflection.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;

/**
 * One bookmarked event of a Bookmark reply.
 */
public class EventRecord implements Serializable {

    private String name;
    private String business_name;
    private String city_name;
    private String event_square_image_url;
    /**
     * The bookmark's own id, separate from event_id below; both are long, unlike the int ids used
     * elsewhere.
     */
    private long event_bookmark_id;
    private long event_id;

    public String getName() {
        return name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getEvent_square_image_url() {
        return event_square_image_url;
    }

    public long getEvent_bookmark_id() {
        return event_bookmark_id;
    }

    public long getEvent_id() {
        return event_id;
    }
}
