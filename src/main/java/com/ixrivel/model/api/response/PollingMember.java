/*
 * Describes one member of a poll. It links a user or guest to a poll and a group, with a
 * membership status, the member's own polling status and audit fields, and it can travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * fourteen fields in the same order and with matching write and read calls, because a Parcel is
 * read back by position. CREATOR is what the framework calls to rebuild an instance.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.User;

public class PollingMember implements Parcelable{

    private String group_id;
    private String user_id;
    private int polling_id;
    /**
     * status and user_polling_status are separate ints, and neither setter checks the range of the
     * value.
     */
    private int status;
    private User created_by;
    private String created_at;
    private User updated_by;
    private String updated_at;
    private User deleted_by;
    private String deleted_at;
    private int polling_member_id;
    /**
     * A boolean, which is packed into a single byte when parcelled below.
     */
    private boolean guest;
    private User user_info;
    private int user_polling_status;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(int polling_id) {
        this.polling_id = polling_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getPolling_member_id() {
        return polling_member_id;
    }

    public void setPolling_member_id(int polling_member_id) {
        this.polling_member_id = polling_member_id;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public int getUser_polling_status() {
        return user_polling_status;
    }

    public void setUser_polling_status(int user_polling_status) {
        this.user_polling_status = user_polling_status;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group_id);
        dest.writeString(this.user_id);
        dest.writeInt(this.polling_id);
        dest.writeInt(this.status);
        // Each User goes through Java serialization, so User must be Serializable; a null User is
        // written and read back as null.
        dest.writeSerializable(this.created_by);
        dest.writeString(this.created_at);
        dest.writeSerializable(this.updated_by);
        dest.writeString(this.updated_at);
        dest.writeSerializable(this.deleted_by);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.polling_member_id);
        // true is written as 1 and false as 0. For example, a guest member writes 1, and the
        // constructor reads it back as true.
        dest.writeByte(this.guest ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.user_info);
        dest.writeInt(this.user_polling_status);
    }

    /**
     * The no-argument constructor leaves the ints at 0, guest false and the references null until
     * the setters run.
     */
    public PollingMember() {
    }

    protected PollingMember(Parcel in) {
        this.group_id = in.readString();
        this.user_id = in.readString();
        this.polling_id = in.readInt();
        this.status = in.readInt();
        this.created_by = (User) in.readSerializable();
        this.created_at = in.readString();
        this.updated_by = (User) in.readSerializable();
        this.updated_at = in.readString();
        this.deleted_by = (User) in.readSerializable();
        this.deleted_at = in.readString();
        this.polling_member_id = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 written above.
        this.guest = in.readByte() != 0;
        this.user_info = (User) in.readSerializable();
        // Read last to mirror writeToParcel. Adding a field means adding it at the same position
        // on both sides.
        this.user_polling_status = in.readInt();
    }

    /**
     * Must stay public static final and be named CREATOR so that Parcelable lookup can find it.
     */
    public static final Creator<PollingMember> CREATOR = new Creator<PollingMember>() {
        @Override
        public PollingMember createFromParcel(Parcel source) {
            return new PollingMember(source);
        }

        @Override
        public PollingMember[] newArray(int size) {
            return new PollingMember[size];
        }
    };
}
