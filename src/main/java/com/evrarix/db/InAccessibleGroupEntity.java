/*
 * Persistent pairing of a user id with a group id, keyed by a long id. Both strings are set only
 * through the two-argument constructor.
 */
package com.evrarix.db;

import io.objectbox.annotation.Entity;

@Entity
public class InAccessibleGroupEntity {
    private long id;

    private String userId;
    private String groupId;


    public InAccessibleGroupEntity() {}
    public InAccessibleGroupEntity(String userId, String groupId){
        this.userId = userId;
        this.groupId = groupId;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public String getUserId() { return userId; }
    public String getGroupId() { return groupId;}

}
