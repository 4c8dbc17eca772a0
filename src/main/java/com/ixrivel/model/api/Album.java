/*
 * Models an album with its id, creation time, creator, files, chat Messages, name and int type,
 * and moves it across Android Parcels. writeToParcel writes the strings directly, the User and the
 * file list as Java-serialized values, and the messages as a typed Parcelable list. The Parcel
 * constructor reads them back in exactly that order, and CREATOR is the entry point the platform
 * calls to rebuild an Album.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Message;
import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable, Parcelable {

    private String album_id;
    private String created_at;
    private User created_by;
    private ArrayList<AlbumFile> files;
    private ArrayList<Message> messages;
    private String name;
    private int type;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public ArrayList<AlbumFile> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<AlbumFile> files) {
        this.files = files;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Album() {
    }

    /**
     * Reads must stay in the same order as writeToParcel. Moving one read shifts every later
     * value; for example, reading name before messages would read the list's data as a string.
     */
    @SuppressWarnings("unchecked")
    protected Album(Parcel in) {
        album_id = in.readString();
        created_at = in.readString();
        created_by = (User) in.readSerializable();
        // readSerializable returns a plain Serializable, so the cast to the generic list cannot be
        // checked at run time, which is why the warning is suppressed.
        files = (ArrayList<AlbumFile>) in.readSerializable();
        // Message.CREATOR rebuilds each element. A null list written by writeTypedList comes back
        // as null, not as an empty list.
        messages = in.createTypedArrayList(Message.CREATOR);
        name = in.readString();
        type = in.readInt();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(album_id);
        dest.writeString(created_at);
        // User goes through Java serialization here, so it must stay Serializable for this call to
        // compile.
        dest.writeSerializable(created_by);
        dest.writeSerializable(files);
        dest.writeTypedList(messages);
        dest.writeString(name);
        dest.writeInt(type);
    }
}
