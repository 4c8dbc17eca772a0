package com.ixrivel.model.api.request;

/**
 * One filled-in row of an event's form: the field's id and the text entered for it.
 */
public class EventFormField {

    int event_form_field_id;
    String value;

    public EventFormField(int event_form_field_id, String value) {
        this.event_form_field_id = event_form_field_id;
        this.value = value;
    }
}
