/*
 * Carries a video chat message made of three strings: the video URL, the thumbnail URL and a
 * caption. encode writes them as a UTF-8 JSON object, and the byte[] constructor reads that object
 * back, setting only the keys that are present. writeToParcel and the Parcel constructor copy the
 * same three strings in a fixed order so instances can pass between Android components. The
 * caption is the only text the message offers to search.
 */
package com.ixrivel.model.rongIM.message.video;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name this content is registered under, and encode and the byte[]
 * constructor must agree on its JSON keys.
 */
@MessageTag(value = "EVRARIX:VideoMsg", flag = 3)
public class CustomVideoMessage extends MessageContent {

    private String videoUrl;
    private String videoThumbnailUrl;
    private String caption;

    /**
     * Leaves all three fields null until setters or decoding fill them.
     */
    public CustomVideoMessage() {

    }

    public CustomVideoMessage(String videoUrl, String videoThumbnailUrl, String caption) {
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.caption = caption;
    }

    public static CustomVideoMessage obtain(String videoUrl, String videoThumbnailUrl, String caption) {
        return new CustomVideoMessage(videoUrl, videoThumbnailUrl, caption);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key instead of storing JSON null, so a
            // null field is absent from the output and stays null after decoding.
            jsonObj.put("videoUrl", getVideoUrl());
            jsonObj.put("videoThumbnailUrl", getVideoThumbnailUrl());
            jsonObj.put("caption", getCaption());
        } catch (Exception e) {
            LogUtil.log("CustomImageMessage encode exception : " + e.getMessage());
        }

        try {
            // The Java platform must support UTF-8, so the null return below is reached only if
            // getBytes throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds a message from encode output. Each field is set only if its key exists, so a
     * missing key leaves the field null. A JSONException is logged and keeps whatever fields were
     * set before the error.
     */
    public CustomVideoMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("videoUrl")) {
                setVideoUrl(jsonObj.optString("videoUrl"));
            }
            if (jsonObj.has("videoThumbnailUrl")) {
                setVideoThumbnailUrl(jsonObj.optString("videoThumbnailUrl"));
            }
            if (jsonObj.has("caption")) {
                setCaption(jsonObj.optString("caption"));
            }
        } catch (JSONException e) {
            LogUtil.log("CustomImageMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnailUrl);
        dest.writeString(caption);
    }

    /**
     * Must read the strings in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected CustomVideoMessage(Parcel in) {
        this.videoUrl = in.readString();
        this.videoThumbnailUrl = in.readString();
        this.caption = in.readString();
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>();
        // The list always holds exactly one entry, the caption, which may be null or empty.
        list.add(caption);
        return list;
    }

    /**
     * Used by Android's Parcelable machinery to rebuild instances through the Parcel constructor.
     */
    public static final Creator<CustomVideoMessage> CREATOR = new Creator<CustomVideoMessage>() {
        @Override
        public CustomVideoMessage createFromParcel(Parcel source) {
            return new CustomVideoMessage(source);
        }

        @Override
        public CustomVideoMessage[] newArray(int size) {
            return new CustomVideoMessage[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
