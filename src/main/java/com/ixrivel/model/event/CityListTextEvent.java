/*
 * Event object wrapping one text string set at construction.
 */
package com.ixrivel.model.event;

public class CityListTextEvent {
    public CityListTextEvent(String t) {
        text = t;
    }

    public String text = "";
}
