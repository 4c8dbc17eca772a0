package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ToDoItem implements Parcelable {

    /**
     * Once copied into a CalendarToDoItem, this becomes item_id, which CalendarListItem pairs with
     * type 4 as the duplicate and sort key.
     */
    private int todo_list_id;
    private int type;
    private String user_id;
    private String group_id;
    private int source_id;
    private String name;
    private String content;
    private int todo_list_user_status;
    private int status;
    /**
     * Becomes the item_datetime of a CalendarToDoItem, which CalendarListItem parses with
     * DateUtil.parseDate, so it must be in a format that method accepts.
     */
    private String expiry_at;
    private String alarm;
    private String completed_at;
    /**
     * All four User fields go through writeSerializable and are cast back to User on reading, so
     * User must stay Serializable for parceling to work.
     */
    private User completed_by;
    private User created_by;
    private String created_at;
    private User updated_by;
    private String updated_at;
    private User deleted_by;
    private String deleted_at;
    /**
     * The getter and setter pass this list by reference, so changes a caller makes to it show in
     * this item.
     */
    private ArrayList<TodoListMember> members;

    public int getTodo_list_id() {
        return todo_list_id;
    }

    public void setTodo_list_id(int todo_list_id) {
        this.todo_list_id = todo_list_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTodo_list_user_status() {
        return todo_list_user_status;
    }

    public void setTodo_list_user_status(int todo_list_user_status) {
        this.todo_list_user_status = todo_list_user_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpiry_at() {
        return expiry_at;
    }

    public void setExpiry_at(String expiry_at) {
        this.expiry_at = expiry_at;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(String completed_at) {
        this.completed_at = completed_at;
    }

    public User getCompleted_by() {
        return completed_by;
    }

    public void setCompleted_by(User completed_by) {
        this.completed_by = completed_by;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public User getDeleted_by() {
        return deleted_by;
    }

    public void setDeleted_by(User deleted_by) {
        this.deleted_by = deleted_by;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public ArrayList<TodoListMember> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<TodoListMember> members) {
        this.members = members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read in the same position in the Parcel constructor. Adding,
        // removing or reordering a field on one side only shifts every later read and corrupts the
        // rebuilt object.
        dest.writeInt(this.todo_list_id);
        dest.writeInt(this.type);
        dest.writeString(this.user_id);
        dest.writeString(this.group_id);
        dest.writeInt(this.source_id);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.todo_list_user_status);
        dest.writeInt(this.status);
        dest.writeString(this.expiry_at);
        dest.writeString(this.alarm);
        dest.writeString(this.completed_at);
        dest.writeSerializable(this.completed_by);
        dest.writeSerializable(this.created_by);
        dest.writeString(this.created_at);
        dest.writeSerializable(this.updated_by);
        dest.writeString(this.updated_at);
        dest.writeSerializable(this.deleted_by);
        dest.writeString(this.deleted_at);
        // members goes last as a generic list, each element written by Parcel's own rules for its
        // runtime type.
        dest.writeList(this.members);
    }

    public ToDoItem() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. If the order drifts, the casts to User
     * throw ClassCastException.
     */
    protected ToDoItem(Parcel in) {
        this.todo_list_id = in.readInt();
        this.type = in.readInt();
        this.user_id = in.readString();
        this.group_id = in.readString();
        this.source_id = in.readInt();
        this.name = in.readString();
        this.content = in.readString();
        this.todo_list_user_status = in.readInt();
        this.status = in.readInt();
        this.expiry_at = in.readString();
        this.alarm = in.readString();
        this.completed_at = in.readString();
        this.completed_by = (User) in.readSerializable();
        this.created_by = (User) in.readSerializable();
        this.created_at = in.readString();
        this.updated_by = (User) in.readSerializable();
        this.updated_at = in.readString();
        this.deleted_by = (User) in.readSerializable();
        this.deleted_at = in.readString();
        this.members = new ArrayList<TodoListMember>();
        in.readList(this.members, TodoListMember.class.getClassLoader());
    }

    public static final Parcelable.Creator<ToDoItem> CREATOR = new Parcelable.Creator<ToDoItem>() {
        @Override
        public ToDoItem createFromParcel(Parcel source) {
            return new ToDoItem(source);
        }

        @Override
        public ToDoItem[] newArray(int size) {
            return new ToDoItem[size];
        }
    };
}
