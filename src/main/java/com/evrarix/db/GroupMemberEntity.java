/*
 * Persistent group member row: the group id, an int sequence, a nickname and a display name. The
 * empty constructor leaves all of them at their defaults. The other constructor sets all but id,
 * which stays 0 until putAndSetId assigns it.
 */
package com.evrarix.db;

import io.objectbox.annotation.Entity;

@Entity
public class GroupMemberEntity {

    private long id;

    private String group_id;
    private int sequence;
    private String nickname;
    private String display_name;

    public GroupMemberEntity() {

    }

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

    public String getNickname() { return nickname; }

    public String getDisplayName() {
        return display_name;
    }

}
