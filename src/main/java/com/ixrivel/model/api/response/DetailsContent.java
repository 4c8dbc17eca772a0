/*
 * Parcelable holder of an int type and a string of content. The getters are named getReaction_id
 * and getReaction_name but return contentType and content.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailsContent implements Parcelable {

    int contentType;
    String content;


    public int getReaction_id() {
        return contentType;
    }

    public String getReaction_name() {
        return content;
    }


    public static final Creator<DetailsContent> CREATOR = new Creator<DetailsContent>() {
        @Override
        public DetailsContent createFromParcel(Parcel in) {
            return new DetailsContent(in);
        }

        @Override
        public DetailsContent[] newArray(int size) {
            return new DetailsContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType);
        dest.writeString(this.content);
    }

    public DetailsContent() {
    }

    /**
     * Reads the int, then the string, the order in which writeToParcel writes them.
     */
    protected DetailsContent(Parcel in) {
        this.contentType = in.readInt();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
