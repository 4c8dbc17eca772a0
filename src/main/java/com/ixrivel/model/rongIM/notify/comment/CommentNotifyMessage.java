/*
 * Defines a custom RongIM message for comment notifications as ten string fields. The fields
 * travel two ways: as a UTF-8 JSON object through encode and the byte-array constructor, and as a
 * Parcel through writeToParcel, the Parcel constructor and CREATOR. The operation field holds one
 * of the two static values, and the provider uses it to choose the displayed text. obtain builds a
 * message with no banner URL, while the public constructor takes all ten fields. Any field may be
 * null, and the code checks nothing beyond storing the strings.
 */
package com.ixrivel.model.rongIM.notify.comment;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.rongIM.notify.BaseEventNotifyMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON keys written in encode are the same keys read back in the byte-array constructor, so
 * renaming a key in one place needs the same change in the other.
 */
@MessageTag(value = "EVRARIX:CommentNtf", flag = 3) //消息类型名称不可重复！
public class CommentNotifyMessage extends MessageContent {

    // 在评论发出者对你发布的活动评论后会受到的系统通知
    public static final String COMMENT = "comment";
    // 在评论发出者对你发出的评论进行回复后会收到的系统通知
    public static final String COMMENT_ON_COMMENT = "comment_on_comment";

    /**
     * Identifies who acted; the two event fields further down identify which activity the comment
     * belongs to.
     */
    private String operatorUserId;
    /**
     * Holds COMMENT or COMMENT_ON_COMMENT; the provider shows an empty string for null or any
     * other value.
     */
    private String operation;
    private String operatorNickname;
    private String timestamp;
    private String user_icon;
    private String event_id;
    private String event_name;
    private String event_type;
    /**
     * Stays null when the message is built with obtain, and then encode leaves its key out of the
     * JSON.
     */
    private String event_banner_url;
    private String comment_id;

    /**
     * All ten parameters are Strings, so arguments are matched only by position and a swapped pair
     * still compiles. The parameter order here differs from both the field order and the Parcel
     * order.
     */
    public CommentNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon, String comment_id, String event_type, String event_id, String event_name, String event_banner_url) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.comment_id = comment_id;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
    }

    /**
     * Takes nine values and passes null for event_banner_url, so a message built here carries no
     * banner URL in either the JSON or the Parcel form.
     */
    public static CommentNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon, String comment_id, String event_type, String event_id, String event_name) {
        return new CommentNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon, comment_id, event_type, event_id, event_name, null);
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key instead of storing JSON null. For
        // example, a message from obtain encodes with no "event_banner_url" key, and decoding it
        // leaves that field null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());
            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("user_icon", getUser_icon());
            jsonObj.put("comment_id", getComment_id());
            jsonObj.put("event_type", getEvent_type());
            jsonObj.put("event_id", getEvent_id());
            jsonObj.put("event_name", getEvent_name());
            jsonObj.put("event_banner_url", getEvent_banner_url());
        } catch (Exception e) {
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }

        // Returns the JSON text as UTF-8 bytes; the byte-array constructor decodes with the same
        // charset.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds a message from the bytes produced by encode, with each field set only when its key
     * is present.
     */
    public CommentNotifyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // The whole text is parsed before any setter runs. If the bytes are not valid JSON,
            // the JSONException is logged and every field stays null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The has() guard leaves a missing key's field null rather than "". optString turns a
            // non-string value into text, so a numeric 1700 becomes "1700".
            if (jsonObj.has("operatorUserId")) {
                setOperatorUserId(jsonObj.optString("operatorUserId"));
            }
            if (jsonObj.has("operation")) {
                setOperation(jsonObj.optString("operation"));
            }
            if (jsonObj.has("operatorNickname")) {
                setOperatorNickname(jsonObj.optString("operatorNickname"));
            }
            if (jsonObj.has("timestamp")) {
                setTimestamp(jsonObj.optString("timestamp"));
            }
            if (jsonObj.has("user_icon")) {
                setUser_icon(jsonObj.optString("user_icon"));
            }
            // If any lookup in this sequence throws JSONException, the catch ends parsing and the
            // fields handled after it stay null.
            if (jsonObj.has("comment_id")) {
                setComment_id(jsonObj.getString("comment_id"));
            }
            if (jsonObj.has("event_type")) {
                setEvent_type(jsonObj.optString("event_type"));
            }
            if (jsonObj.has("event_id")) {
                setEvent_id(jsonObj.optString("event_id"));
            }
            if (jsonObj.has("event_name")) {
                setEvent_name(jsonObj.optString("event_name"));
            }
            if (jsonObj.has("event_banner_url")) {
                setEvent_banner_url(jsonObj.optString("event_banner_url"));
            }
        } catch (JSONException e) {
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * Zero means the Parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values without names, so this write order must match the read order in the
     * Parcel constructor exactly. Here event_type comes before comment_id, which is not the order
     * of the public constructor's parameters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
        dest.writeString(comment_id);
    }

    /**
     * Reads in the same order writeToParcel writes. A new field must be added at the same position
     * in both methods, or every value after it shifts into the wrong field.
     */
    protected CommentNotifyMessage(Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        user_icon = in.readString();
        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
        comment_id = in.readString();
    }

    /**
     * The Parcelable mechanism uses this to rebuild instances, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<CommentNotifyMessage> CREATOR = new Creator<CommentNotifyMessage>() {
        @Override
        public CommentNotifyMessage createFromParcel(Parcel source) {
            return new CommentNotifyMessage(source);
        }

        @Override
        public CommentNotifyMessage[] newArray(int size) {
            return new CommentNotifyMessage[size];
        }
    };

    /**
     * Returns a new empty list, so these messages add no words to message search.
     */
    @Override
    public List<String> getSearchableWord() {
        return new ArrayList<String>();
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_banner_url() {
        return event_banner_url;
    }

    public void setEvent_banner_url(String event_banner_url) {
        this.event_banner_url = event_banner_url;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
}
