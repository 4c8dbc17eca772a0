/*
 * Holds a page of featured events, each reduced to a name, a type, an id, a business name and
 * three image URLs.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class ListFeaturedEventsResponse {
    boolean last_page;
    int total_count;
    private ArrayList<PublicEvents> public_events;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public ArrayList<PublicEvents> getPublic_events() {
        return public_events;
    }

    /**
     * Inside this file the name PublicEvents means this inner class, not the same-named type that
     * ListEventsResponse uses. Because it is non-static, each instance keeps a reference to an
     * enclosing ListFeaturedEventsResponse.
     */
    public class PublicEvents {
        String event_name;
        int event_type;
        long event_id;
        String business_name;
        /**
         * Three image URLs, one per orientation; any of them is null if it was never supplied.
         */
        String horizontal_image_url;
        String vertical_image_url;
        String square_image_url;

        public int getEvent_type() {
            return event_type;
        }

        public long getEvent_id() {
            return event_id;
        }

        public String getEvent_name() {
            return event_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getHorizontal_image_url() {
            return horizontal_image_url;
        }

        public String getVertical_image_url() {
            return vertical_image_url;
        }

        public String getSquare_image_url() {
            return square_image_url;
        }
    }
}
