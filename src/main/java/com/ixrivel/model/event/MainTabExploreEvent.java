/*
 * Holds no data; an instance signals purely through its type.
 */
package com.ixrivel.model.event;

public class MainTabExploreEvent {

    public MainTabExploreEvent() {

    }

}
