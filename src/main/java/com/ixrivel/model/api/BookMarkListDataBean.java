/*
 * Holds one page of bookmarked event records as a list of ValueBean, with a total count and a
 * last-page flag, all set and read through plain accessors.
 */
package com.ixrivel.model.api;

import java.util.List;

public class BookMarkListDataBean {

    private int                 total_count;
    /**
     * Defaults to false, so a bean never given a value reads as not being the last page.
     */
    private boolean             last_page;
    private List<ValueBean> event_records;

    public List<ValueBean> getEvent_records() {
        return event_records;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setEvent_records(List<ValueBean> event_records) {
        this.event_records = event_records;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }


}
