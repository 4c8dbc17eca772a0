/*
 * Carries a search keyword with its jump_mode, event_id and event_type, all strings, between
 * Android components through a Parcel. The CREATOR rebuilds an instance by reading the fields back
 * in the exact order writeToParcel wrote them.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordRecommend implements Parcelable {

    private String keyword;
    private String jump_mode;
    private String event_id;
    private String event_type;

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getJump_mode() {
        return jump_mode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setJump_mode(String jump_mode) {
        this.jump_mode = jump_mode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is keyword, jump_mode, event_id, event_type. Swapping two writes without the
        // matching reads would silently put values into the wrong fields, since all four are
        // strings.
        dest.writeString(this.keyword);
        dest.writeString(this.jump_mode);
        dest.writeString(this.event_id);
        dest.writeString(this.event_type);
    }

    public KeywordRecommend() {
    }

    protected KeywordRecommend(Parcel in) {
        this.keyword = in.readString();
        this.jump_mode = in.readString();
        this.event_id = in.readString();
        this.event_type = in.readString();
    }

    public static final Parcelable.Creator<KeywordRecommend> CREATOR = new Parcelable.Creator<KeywordRecommend>() {
        @Override
        public KeywordRecommend createFromParcel(Parcel source) {
            return new KeywordRecommend(source);
        }

        @Override
        public KeywordRecommend[] newArray(int size) {
            return new KeywordRecommend[size];
        }
    };
}
