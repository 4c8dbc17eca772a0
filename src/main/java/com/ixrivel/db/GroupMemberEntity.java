/*
 * Stores one member of a group: the group's id, a sequence number, a nickname and a display name,
 * plus an id that the store sets.
 */
package com.ixrivel.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupMemberEntity {
    @Id
    private long id;
    private String group_id;
    private int sequence;
    private String nickname;
    private String display_name;

    public GroupMemberEntity() {
    }

    /**
     * Fills every field except id, which stays 0 until the first put writes back the assigned
     * value.
     */
    public GroupMemberEntity(String group_id, int sequence, String nickname, String display_name) {
        this.group_id = group_id;
        this.sequence = sequence;
        this.nickname = nickname;
        this.display_name = display_name;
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

    public int getSequence() {
        return sequence;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDisplayName() {
        return display_name;
    }
}
