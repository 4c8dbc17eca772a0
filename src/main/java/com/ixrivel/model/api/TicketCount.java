/*
 * Holds a single ticket count, which can be read but has no setter.
 */
package com.ixrivel.model.api;

public class TicketCount {

    /**
     * count : 9
     */
    int count;

    public int getCount() {
        return count;
    }
}
