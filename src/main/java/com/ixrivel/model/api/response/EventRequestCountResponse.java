/*
 * Mutable holder for a single request count.
 */
package com.ixrivel.model.api.response;

public class EventRequestCountResponse {

    private int request_count;

    public int getRequest_count() {
        return request_count;
    }

    public void setRequest_count(int request_count) {
        this.request_count = request_count;
    }
}
