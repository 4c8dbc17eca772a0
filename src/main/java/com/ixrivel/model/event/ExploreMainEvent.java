/*
 * Holds no data, so its type alone carries the meaning.
 */
package com.ixrivel.model.event;

/**
 * 到explore里
 */

public class ExploreMainEvent {

    public ExploreMainEvent() {
    }
}
