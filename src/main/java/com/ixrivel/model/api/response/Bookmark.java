/*
 * Holds one page of event records together with a total count and a flag that marks the final
 * page, read through getters only.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class Bookmark {

    boolean last_page;
    int total_count;
    ArrayList<EventRecord> event_records;

    public boolean isLastPage(){
        return last_page;
    }

    public int getTotalCount(){
        return total_count;
    }

    public ArrayList<EventRecord> getEventRecords() {
        return event_records;
    }

}
