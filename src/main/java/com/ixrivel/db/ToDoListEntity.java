package com.ixrivel.db;

import android.content.Context;

import com.ixrivel.helper.util.TargetListNameUtil;
import com.ixrivel.model.api.ToDoItem;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ToDoListEntity {
    @Id
    private long id;
    /**
     * Holds String.valueOf of the API id.
     */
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

    private ToDoListEntity() {
    }

    /**
     * The context is used only to build the member names.
     */
    public ToDoListEntity(final Context context, final ToDoItem todoItem) {
        this.todo_list_id = String.valueOf(todoItem.getTodo_list_id());
        this.name = todoItem.getName();
        this.content = todoItem.getContent();
        this.status = todoItem.getStatus();
        this.todo_list_user_status = todoItem.getTodo_list_user_status();
        this.expiry_at = todoItem.getExpiry_at();
        this.alarm = todoItem.getAlarm();

        // Stays null when there is no completer or it has no nickname; deleted_by below follows
        // the same rule.
        if (todoItem.getCompleted_by() != null && todoItem.getCompleted_by().getNickname() != null) {
            this.completed_by = todoItem.getCompleted_by().getNickname();
        }

        // Both member strings stay null when the member list is null or empty.
        if (todoItem.getMembers() != null && todoItem.getMembers().size() > 0) {
            this.member_name_list = TargetListNameUtil.getMemberNames(context, todoItem);
            this.member_id_list = TargetListNameUtil.getMemberIds(todoItem);
        }

        if (todoItem.getDeleted_by() != null && todoItem.getDeleted_by().getNickname() != null) {
            this.deleted_by = todoItem.getDeleted_by().getNickname();
        }
    }

    public long getId() {
        return id;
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
        return member_name_list;
    }

    public String getDeletedBy() {
        return deleted_by;
    }

    public String getMemberIdList() {
        return member_id_list;
    }

    /** The day the to-do list stands on in the calendar: its expiry. */
    public String getCalendarDate() {
        return expiry_at;
    }
}
