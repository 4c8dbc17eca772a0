/*
 * Holds one friendship record with the friend's User details and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor must visit the ten fields in
 * the same order and with matching types, because a Parcel is read back by position. CREATOR is
 * the entry point the framework calls to rebuild an instance. There are no setters, and the fields
 * are package-private, so only code in this package or reflection can fill them.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.User;

public class FriendGoingInfo implements Parcelable {
    int friendship_id;
    String user_id;
    String friend_id;
    String display_name;
    String message;
    int status;
    String created_at;
    String updated_at;
    String deleted_at;
    User friend_info;

    public int getFriendship_id() {
        return friendship_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public User getFriend_info() {
        return friend_info;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.friendship_id);
        dest.writeString(this.user_id);
        dest.writeString(this.friend_id);
        dest.writeString(this.display_name);
        dest.writeString(this.message);
        dest.writeInt(this.status);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        // writeSerializable needs User to be Serializable, and a null friend_info is written and
        // read back as null.
        dest.writeSerializable(this.friend_info);
    }

    public FriendGoingInfo() {
    }

    protected FriendGoingInfo(Parcel in) {
        this.friendship_id = in.readInt();
        this.user_id = in.readString();
        this.friend_id = in.readString();
        this.display_name = in.readString();
        this.message = in.readString();
        this.status = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        // Read last because it was written last. The cast is not checked at compile time and fails
        // with ClassCastException if a different type was written here.
        this.friend_info = (User) in.readSerializable();
    }

    public static final Creator<FriendGoingInfo> CREATOR = new Creator<FriendGoingInfo>() {
        @Override
        public FriendGoingInfo createFromParcel(Parcel source) {
            return new FriendGoingInfo(source);
        }

        @Override
        public FriendGoingInfo[] newArray(int size) {
            return new FriendGoingInfo[size];
        }
    };
}
