/*
 * Holds a single ticket count, read through getCount; it is 0 if never filled.
 */
package com.ixrivel.model.api.response;

public class TicketCount {
    int count;

    public int getCount() {
        return count;
    }
}
