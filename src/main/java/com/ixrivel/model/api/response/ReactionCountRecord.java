/*
 * Holds one reaction with its count and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same field
 * order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ReactionCountRecord implements Parcelable {
    int reaction_id;
    String reaction_name;
    String reaction_image_url;
    String reaction_empty_image_url;
    boolean is_default;
    int reaction_count;

    public int getReaction_id() {
        return reaction_id;
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    public boolean is_default() {
        return is_default;
    }

    public int getReaction_count() {
        return reaction_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reaction_id);
        dest.writeString(this.reaction_name);
        dest.writeString(this.reaction_image_url);
        dest.writeString(this.reaction_empty_image_url);
        // The Parcel stores the boolean as one byte, 1 for true and 0 for false; the reader maps
        // any non-zero byte back to true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reaction_count);
    }

    public ReactionCountRecord() {
    }

    /**
     * Reads an int, three Strings, a byte and an int, in the order they were written; any mismatch
     * shifts every later field.
     */
    protected ReactionCountRecord(Parcel in) {
        this.reaction_id = in.readInt();
        this.reaction_name = in.readString();
        this.reaction_image_url = in.readString();
        this.reaction_empty_image_url = in.readString();
        this.is_default = in.readByte() != 0;
        this.reaction_count = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling. newArray lets typed arrays of
     * this class be built.
     */
    public static final Creator<ReactionCountRecord> CREATOR = new Creator<ReactionCountRecord>() {
        @Override
        public ReactionCountRecord createFromParcel(Parcel source) {
            return new ReactionCountRecord(source);
        }

        @Override
        public ReactionCountRecord[] newArray(int size) {
            return new ReactionCountRecord[size];
        }
    };
}
