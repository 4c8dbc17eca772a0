/*
 * Holds one comment on an event (text, score, status, pictures and the commenter's name and
 * avatar) and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the nine fields in the same order, the two ints with writeInt/readInt and the
 * rest as strings. Reordering or retyping one side alone would misread every field after it.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TopComment implements Parcelable {

    /**
     * event_type : 1
     * event_id : 51750841d2afaf2d43253ecee35d8fce
     * content : Could be better
     * status : 1
     * score : 3.0
     * comment_picture : comma-separated image URLs
     * nickname : the commenter's nickname
     * profile_pic_url :
     * created_at : 2018-03-27 16:11:06
     */

    private int event_type;
    private String event_id;
    private String content;
    /**
     * status and event_type are ints, so an unset value reads as 0.
     */
    private int status;
    /**
     * score is text, for example "3.0", and must be parsed before comparing ratings numerically.
     */
    private String score;
    /**
     * Several image URLs are joined by commas in this one string, so split on commas to get each
     * one.
     */
    private String comment_picture;
    private String nickname;
    /**
     * May be an empty string, as in the sample, so check for that before loading an image.
     */
    private String profile_pic_url;
    private String created_at;


    public String getComment_picture() {
        return comment_picture;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setComment_picture(String comment_picture) {
        this.comment_picture = comment_picture;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(event_type);
        parcel.writeString(event_id);
        parcel.writeString(content);
        parcel.writeInt(status);
        parcel.writeString(score);
        parcel.writeString(comment_picture);
        parcel.writeString(nickname);
        parcel.writeString(profile_pic_url);
        parcel.writeString(created_at);


    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a string written as null comes
     * back as null.
     */
    protected TopComment(Parcel parcel) {
        event_type = parcel.readInt();
        event_id = parcel.readString();
        content = parcel.readString();
        status = parcel.readInt();
        score = parcel.readString();
        comment_picture = parcel.readString();
        nickname = parcel.readString();
        profile_pic_url = parcel.readString();
        created_at = parcel.readString();
    }

    /**
     * Needed for building instances in code, because declaring the Parcel constructor removes the
     * implicit default one.
     */
    public TopComment() {
    }


    public static final Creator<TopComment> CREATOR = new Creator<TopComment>() {
        @Override
        public TopComment createFromParcel(Parcel parcel) {
            return new TopComment(parcel);
        }

        @Override
        public TopComment[] newArray(int i) {
            return new TopComment[i];
        }
    };
}
