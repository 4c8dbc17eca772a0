/*
 * Describes a group by id, name, icon URL and int group_type, with the id of a linked event and a
 * deleted_by string. Every field is a plain value set through a setter with no checks. group_type
 * reads 0 until set. deleted_by and event_id stay null when nothing sets them, so callers can test
 * for null to see whether either is present.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetail implements Serializable {

    private String deleted_by;
    private String event_id;
    private String group_icon_url;
    private String group_id;
    private int group_type;
    private String name;

    public String getDeleted_by() {
        return deleted_by;
    }

    public void setDeleted_by(String deleted_by) {
        this.deleted_by = deleted_by;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getGroup_icon_url() {
        return group_icon_url;
    }

    public void setGroup_icon_url(String group_icon_url) {
        this.group_icon_url = group_icon_url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
