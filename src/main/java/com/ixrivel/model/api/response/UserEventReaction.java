/*
 * Holds one event reaction entry: its ids, name, two image URLs, a default flag, timestamps and
 * user info. It is both Parcelable, for passing between Android components, and Serializable.
 * writeToParcel and the protected constructor handle the fields in one shared order that must stay
 * aligned, and CREATOR calls that constructor on unpack.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.User;

/**
 * Because the class is Serializable, Java serialization also walks user_info, so User must be
 * Serializable as well.
 */
public class UserEventReaction implements Parcelable, java.io.Serializable {

    private int reaction_id;
    private String reaction_name;
    private String reaction_image_url;
    private String reaction_empty_image_url;
    private boolean is_default;
    private int event_reaction_id;
    private String created_at;
    private String updated_at;
    private User user_info;

    public int getReaction_id() {
        return reaction_id;
    }

    public void setReaction_id(int reaction_id) {
        this.reaction_id = reaction_id;
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public void setReaction_name(String reaction_name) {
        this.reaction_name = reaction_name;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public void setReaction_image_url(String reaction_image_url) {
        this.reaction_image_url = reaction_image_url;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    public void setReaction_empty_image_url(String reaction_empty_image_url) {
        this.reaction_empty_image_url = reaction_empty_image_url;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getEvent_reaction_id() {
        return event_reaction_id;
    }

    public void setEvent_reaction_id(int event_reaction_id) {
        this.event_reaction_id = event_reaction_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reaction_id);
        dest.writeString(this.reaction_name);
        dest.writeString(this.reaction_image_url);
        dest.writeString(this.reaction_empty_image_url);
        // The flag is written as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeInt(this.event_reaction_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // user_info goes through Java serialization, so null is written and read back as null. A
        // non-User object on read fails the cast.
        dest.writeSerializable(this.user_info);
    }

    /**
     * The empty constructor leaves the ints at zero, the strings and user_info null, and
     * is_default false.
     */
    public UserEventReaction() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Changing one order without
     * the other shifts every later value.
     */
    protected UserEventReaction(Parcel in) {
        this.reaction_id = in.readInt();
        this.reaction_name = in.readString();
        this.reaction_image_url = in.readString();
        this.reaction_empty_image_url = in.readString();
        this.is_default = in.readByte() != 0;
        this.event_reaction_id = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.user_info = (User) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<UserEventReaction> CREATOR = new Parcelable.Creator<UserEventReaction>() {
        @Override
        public UserEventReaction createFromParcel(Parcel source) {
            return new UserEventReaction(source);
        }

        @Override
        public UserEventReaction[] newArray(int size) {
            return new UserEventReaction[size];
        }
    };
}
