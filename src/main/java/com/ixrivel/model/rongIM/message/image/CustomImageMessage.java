/*
 * Defines a chat message content type for the io.rong.imlib library that carries an image URL and
 * a caption. encode turns the two fields into a UTF-8 JSON object, and the byte-array constructor
 * reads that JSON back. writeToParcel and the Parcel constructor move the same two strings in the
 * same order when the message passes between Android components. The MessageTag annotation gives
 * the type name under which the library identifies this content.
 */
package com.ixrivel.model.rongIM.message.image;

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
 * An uploaded image with an optional caption. The JSON keys are also the field names, so a reply
 * quoting this message can be read back with Gson.
 */
@MessageTag(value = "EVRARIX:ImageMsg", flag = 3)
public class CustomImageMessage extends MessageContent {

    private String imgUrl;
    private String caption;

    public CustomImageMessage(String imgUrl, String caption) {
        this.imgUrl = imgUrl;
        this.caption = caption;
    }

    public static CustomImageMessage obtain(String imgUrl, String caption) {
        return new CustomImageMessage(imgUrl, caption);
    }

    @Override
    public byte[] encode() {
        // org.json drops a key whose value is put as null, so a null caption is left out, and
        // decoding then leaves caption null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("imgUrl", getImgUrl());
            jsonObj.put("caption", getCaption());
        } catch (Exception e) {
            LogUtil.log("CustomImageMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every Java platform must support UTF-8, so this null return is not expected to be
        // reached.
        return null;
    }

    /**
     * Decodes the bytes that encode produced. Any key missing from the JSON leaves its field null.
     */
    public CustomImageMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // If the text is not valid JSON, the JSONException below is logged and both fields
            // stay null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("imgUrl")) {
                setImgUrl(jsonObj.optString("imgUrl"));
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
        // The write order here, imgUrl then caption, must match the read order in the Parcel
        // constructor, or the two values swap.
        dest.writeString(imgUrl);
        dest.writeString(caption);
    }

    protected CustomImageMessage(Parcel in) {
        this.imgUrl = in.readString();
        this.caption = in.readString();
    }

    @Override
    public List<String> getSearchableWord() {
        // Only the caption is offered as searchable text; the image URL is not. A null caption is
        // added to the list as a null entry.
        List<String> list = new ArrayList<>();
        list.add(caption);
        return list;
    }

    public static final Creator<CustomImageMessage> CREATOR = new Creator<CustomImageMessage>() {
        @Override
        public CustomImageMessage createFromParcel(Parcel source) {
            return new CustomImageMessage(source);
        }

        @Override
        public CustomImageMessage[] newArray(int size) {
            return new CustomImageMessage[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
