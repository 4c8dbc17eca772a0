package com.evrarix.db;

import android.content.Context;

import com.evrarix.helper.util.MemberFormatter;
import com.evrarix.model.api.ToDoItem;

import io.objectbox.annotation.Entity;

@Entity
public class ToDoListEntity {
    /**
     * This is the database key, which the cursor sets from the key the store returns on a put.
     */
    private long id;

    private String todo_list_id;
    private String name;
    private String content;
    private int status;
    private int todo_list_user_status;
    private String expiry_at;
    private String alarm;
    private String completed_by;
    private String member_name_list;
    private String member_id_list;
    private String deleted_by;

    private ToDoListEntity() {}

    public ToDoListEntity(Context context, ToDoItem item) {
        // The item's id is kept as text, so 42 becomes "42", which matches the string slot the
        // cursor writes.
        this.todo_list_id = String.valueOf(item.getId());
        this.name = item.getName();
        this.content = item.getContent();
        this.status = item.getStatus();
        this.todo_list_user_status = item.getTodoListUserStatus();
        this.expiry_at = item.getExpiryAt();
        this.alarm = item.getAlarm();
        // Both checks are needed: a completer without a nickname also leaves completed_by null,
        // and the cursor then skips it.
        if (item.getCompletedBy() != null && item.getCompletedBy().getNickname() != null) {
            this.completed_by = item.getCompletedBy().getNickname();
        }
        // Formatting runs only for a non-empty member list; otherwise both member fields stay
        // null.
        if (item.getMembers() != null && item.getMembers().size() > 0) {
            member_name_list = MemberFormatter.formatMemberNames(context, item);
            member_id_list = MemberFormatter.formatMemberIds(item);
        }
        if (item.getDeletedBy() != null && item.getDeletedBy().getNickname() != null) {
            this.deleted_by = item.getDeletedBy().getNickname();
        }
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTodoListId() {
        return this.todo_list_id;
    }

    public String getName() {
        return this.name;
    }

    public String getContent() {
        return this.content;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTodoListUserStatus() {
        return this.todo_list_user_status;
    }

    public String getExpiryAt() {
        return this.expiry_at;
    }

    public String getAlarm() {
        return this.alarm;
    }

    public String getCompletedBy() {
        return this.completed_by;
    }

    public String getMemberNameList() {
        return this.member_name_list;
    }

    public String getDeletedBy() {
        return this.deleted_by;
    }

    public String getMemberIdList() {
        return this.member_id_list;
    }
}
