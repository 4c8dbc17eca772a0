/*
 * Carries an event's participants, split into going, not-going and pending lists, along with the
 * event id and type and two display flags. Instances come only from Builder. The private
 * constructor copies each builder field through the matching setter, so build() takes a snapshot
 * of the builder's current values. Setters stay public after building. The lists are taken by
 * reference, so the built object shares its ArrayLists with whoever passed them to the builder.
 */
package com.ixrivel.model;

import com.ixrivel.model.api.EventMember;

import java.io.Serializable;
import java.util.ArrayList;

public class EventParticipantList implements Serializable {
    /**
     * Each list is null unless the builder set it, and the getters return it unchanged.
     */
    private ArrayList<EventMember> goingList;
    private ArrayList<EventMember> notGoingList;
    private ArrayList<EventMember> pendingList;

    private String event_id;
    private String event_type;

    private boolean isEventAdmin;
    private boolean showRequestingList;

    /**
     * Goes through the setters, so any logic added to a setter also runs when building.
     */
    private EventParticipantList(Builder builder) {
        setGoingList(builder.goingList);
        setNotGoingList(builder.notGoingList);
        setPendingList(builder.pendingList);
        setEvent_id(builder.event_id);
        setEvent_type(builder.event_type);
        setEventAdmin(builder.isEventAdmin);
        setShowRequestingList(builder.showRequestingList);
    }

    public ArrayList<EventMember> getGoingList() {
        return goingList;
    }

    public void setGoingList(ArrayList<EventMember> goingList) {
        this.goingList = goingList;
    }

    public ArrayList<EventMember> getNotGoingList() {
        return notGoingList;
    }

    public void setNotGoingList(ArrayList<EventMember> notGoingList) {
        this.notGoingList = notGoingList;
    }

    public ArrayList<EventMember> getPendingList() {
        return pendingList;
    }

    public void setPendingList(ArrayList<EventMember> pendingList) {
        this.pendingList = pendingList;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public boolean isEventAdmin() {
        return isEventAdmin;
    }

    public void setEventAdmin(boolean eventAdmin) {
        isEventAdmin = eventAdmin;
    }

    public boolean isShowRequestingList() {
        return showRequestingList;
    }

    public void setShowRequestingList(boolean showRequestingList) {
        this.showRequestingList = showRequestingList;
    }

    /**
     * Values left unset default to null for the lists and strings and false for both flags.
     */
    public static final class Builder {
        private ArrayList<EventMember> goingList;
        private ArrayList<EventMember> notGoingList;
        private ArrayList<EventMember> pendingList;

        private String event_id;
        private String event_type;

        private boolean isEventAdmin;
        private boolean showRequestingList;

        public Builder() {
        }

        public Builder goingList(ArrayList<EventMember> goingList) {
            this.goingList = goingList;
            return this;
        }

        public Builder notGoingList(ArrayList<EventMember> notGoingList) {
            this.notGoingList = notGoingList;
            return this;
        }

        public Builder pendingList(ArrayList<EventMember> pendingList) {
            this.pendingList = pendingList;
            return this;
        }

        public Builder event_id(String event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder event_type(String event_type) {
            this.event_type = event_type;
            return this;
        }

        public Builder isEventAdmin(boolean isEventAdmin) {
            this.isEventAdmin = isEventAdmin;
            return this;
        }

        public Builder showRequestingList(boolean showRequestingList) {
            this.showRequestingList = showRequestingList;
            return this;
        }

        /**
         * Each call makes a new object. For example, calling build() twice gives two instances
         * that share the same list objects.
         */
        public EventParticipantList build() {
            return new EventParticipantList(this);
        }
    }
}
