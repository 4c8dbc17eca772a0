/*
 * Carries a group member's role, created_at string and user info, and packs them into an Android
 * Parcel so they can be passed between components.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMember implements Parcelable {

    private int role;
    private String created_at;
    private User user_info;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.role);
        dest.writeString(this.created_at);
        dest.writeSerializable(this.user_info);
    }

    public GroupMember() {
    }

    protected GroupMember(Parcel in) {
        this.role = in.readInt();
        this.created_at = in.readString();
        this.user_info = (User) in.readSerializable();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<GroupMember> CREATOR = new Parcelable.Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
