/*
 * Groups shareable events into three separate lists, private, activity and public, each with its
 * own getter and setter.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class ShareableEventListResponse {

    /**
     * Each list can be null when it is unset. Getters return the stored list itself, so edits made
     * through them change this response.
     */
    private ArrayList<ShareableEvent> private_event;
    private ArrayList<ShareableEvent> activity;
    private ArrayList<ShareableEvent> public_event;

    public ArrayList<ShareableEvent> getPrivate_event() {
        return private_event;
    }

    public void setPrivate_event(ArrayList<ShareableEvent> private_event) {
        this.private_event = private_event;
    }

    public ArrayList<ShareableEvent> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<ShareableEvent> activity) {
        this.activity = activity;
    }

    public ArrayList<ShareableEvent> getPublic_event() {
        return public_event;
    }

    public void setPublic_event(ArrayList<ShareableEvent> public_event) {
        this.public_event = public_event;
    }

}
