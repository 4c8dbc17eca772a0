/*
 * Serializable holder for a business event's integer type, square image URL and long id. It offers
 * getters only, so its package-private fields can be assigned only from within this package.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class BusinessEvents implements Serializable {

    int event_type;
    String square_image_url;
    long   event_id;

    public long getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }
}
