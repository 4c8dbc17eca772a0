/*
 * Defines a chat message content type that carries a video URL and an optional caption. It
 * converts to and from two forms: UTF-8 JSON bytes through encode and the byte-array constructor,
 * and an Android Parcel through writeToParcel and the Parcel constructor that CREATOR calls. Both
 * forms carry the same two string fields, and the caption is the message's only search word.
 */
package com.ixrivel.model.rongIM.message.temp_video;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "EVRARIX:TempVideoMsg", flag = 3)
public class TempVideoMessage extends MessageContent {

    private String videoUrl;
    private String caption;

    /**
     * Leaves both fields null until the setters run.
     */
    public TempVideoMessage() {
    }

    public TempVideoMessage(String videoUrl, String caption) {
        this.videoUrl = videoUrl;
        this.caption = caption;
    }

    public static TempVideoMessage obtain(String videoUrl, String caption) {
        return new TempVideoMessage(videoUrl, caption);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put drops a key whose value is null, so a null field is left out of the
            // output and decoding then leaves it null.
            jsonObj.put("videoUrl", getVideoUrl());
            jsonObj.put("caption", getCaption());
        } catch (Exception e) {
            LogUtil.log("TempVideoMessage encode exception : " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 charset is unsupported; the stack trace is printed first.
        return null;
    }

    public TempVideoMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is read only if present, so a missing key leaves its field null rather than
            // an empty string.
            if (jsonObj.has("videoUrl"))
                setVideoUrl(jsonObj.optString("videoUrl"));

            if (jsonObj.has("caption"))
                setCaption(jsonObj.optString("caption"));

        } catch (JSONException e) {
            // A parse failure is logged and swallowed, which leaves both fields null.
            LogUtil.log("TempVideoMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, videoUrl then
        // caption, because a Parcel holds no field names.
        dest.writeString(this.videoUrl);
        dest.writeString(this.caption);
    }

    protected TempVideoMessage(Parcel in) {
        this.videoUrl = in.readString();
        this.caption = in.readString();
    }

    public static final Parcelable.Creator<TempVideoMessage> CREATOR = new Parcelable.Creator<TempVideoMessage>() {
        @Override
        public TempVideoMessage createFromParcel(Parcel source) {
            return new TempVideoMessage(source);
        }

        @Override
        public TempVideoMessage[] newArray(int size) {
            return new TempVideoMessage[size];
        }
    };


    @Override
    public List<String> getSearchableWord() {
        List<String> wordList = new ArrayList<>();
        // The caption is added even when it is null, so the list always has exactly one element.
        wordList.add(caption);
        return wordList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
