/*
 * Records a pair of user id and group id as one stored row, with an id assigned by the store. The
 * no-argument constructor leaves both strings null.
 */
package com.ixrivel.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class InAccessibleGroupEntity {
    @Id
    private long id;

    private String userId;

    private String groupId;


    public InAccessibleGroupEntity() {}

    /**
     * Sets both strings; the id stays 0 until the first put writes back the assigned value.
     */
    public InAccessibleGroupEntity(String userId, String groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }
}
