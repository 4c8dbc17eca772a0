/*
 * Wraps a list of event file ids as a String array.
 */
package com.ixrivel.model.api.request;

import java.util.ArrayList;

public class EditEventMultiMediaId {

    private String[] event_file_ids;

    public EditEventMultiMediaId(ArrayList<String> event_file_ids) {
        // Copies the list into a new array of the same size, so later changes to the list do not
        // reach this object; a null list throws NullPointerException.
        this.event_file_ids = event_file_ids.toArray(new String[event_file_ids.size()]);
    }

    public String[] getEvent_file_ids() {
        return event_file_ids;
    }

    public void setEvent_file_ids(String[] event_file_ids) {
        this.event_file_ids = event_file_ids;
    }
}
