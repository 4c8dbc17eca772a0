/*
 * Stores a group record made of its group id, a linked event id, a numeric group type, and the id
 * assigned by the store.
 */
package com.ixrivel.db;

import com.ixrivel.model.api.GroupDetail;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupEntity {
    @Id
    private long id;
    private String group_id;
    private String event_id;
    private int group_type;

    public GroupEntity() {
    }

    /**
     * Copies the group id, event id and type from a GroupDetail. The no-argument constructor
     * leaves the strings null and the type 0.
     */
    public GroupEntity(GroupDetail group) {
        this.group_id = group.getGroup_id();
        this.event_id = group.getEvent_id();
        this.group_type = group.getGroup_type();
    }

    public GroupEntity(String group_id, String event_id, final int group_type) {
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
