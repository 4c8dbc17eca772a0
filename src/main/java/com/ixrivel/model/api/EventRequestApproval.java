/*
 * Plain Serializable holder for an approval record tied to an event, with a creator User and the
 * event details attached. It has only the default constructor and accessors, so every field starts
 * at 0 or null until set.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class EventRequestApproval implements Serializable {

    private int approval_id;
    private int event_type;
    /**
     * The only long id here; narrowing it to int would lose values above Integer.MAX_VALUE.
     */
    private long event_id;
    private int status;
    private int approval_status;
    private User created_by;
    /**
     * Java serialization of this object also writes event_info, so EventInfo must be Serializable
     * or writing throws NotSerializableException.
     */
    private EventInfo event_info;

    public int getApproval_id() {
        return approval_id;
    }

    public void setApproval_id(int approval_id) {
        this.approval_id = approval_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public EventInfo getEvent_info() {
        return event_info;
    }

    public void setEvent_info(EventInfo event_info) {
        this.event_info = event_info;
    }
}
