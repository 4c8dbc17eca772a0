package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

/** A screen that locates the device once the location permission is there. */
public interface LocationSelectListener {
    void startAmapLocation();
}
