/*
 * Persistent group row holding a group id string, an event id string and an int group type. It can
 * be built from a GroupDetail, from raw values, or empty, with id left at 0.
 */
package com.evrarix.db;

import com.evrarix.model.api.GroupDetail;

import io.objectbox.annotation.Entity;

@Entity
public class GroupEntity {

    private long id;

    private String group_id;
    private String event_id;
    private int group_type;

    public GroupEntity() {

    }

    /**
     * groupDetail must be non-null; its three values are copied once.
     */
    public GroupEntity(GroupDetail groupDetail) {
        this.group_id = groupDetail.getGroupId();
        this.event_id = groupDetail.getEventId();
        this.group_type = groupDetail.getGroupType();
    }

    public GroupEntity(String group_id, String event_id, int group_type) {
        this.group_id = group_id;
        this.event_id = event_id;
        this.group_type = group_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupId() {
        return group_id;
    }

    public String getEventId() {
        return event_id;
    }

    public int getGroupType() {
        return group_type;
    }

}
