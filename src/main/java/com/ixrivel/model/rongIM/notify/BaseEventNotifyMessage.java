/*
 * Carries a notification about an operation tied to an event, made of nine string fields covering
 * the operator, the operation, its time and the event. encode writes them as a UTF-8 JSON object
 * keyed by the field names. The byte[] constructor reads them back one key at a time.
 * writeToParcel and the Parcel constructor copy the same nine strings in a fixed order. Every
 * value, the timestamp included, is kept as plain text and never parsed here, and
 * getSearchableWord returns an empty list so none of it reaches search.
 */
package com.ixrivel.model.rongIM.notify;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEventNotifyMessage extends MessageContent {

    private String operatorUserId;            // 操作者ID
    private String operation;                 // 操作
    private String operatorNickname;          //操作者昵称
    private String timestamp;                 //通知时间戳
    private String user_icon; // 操作者头像
    /**
     * These four event fields, like the rest, are stored and carried through JSON and Parcel
     * unchanged as plain strings.
     */
    private String event_type;
    private String event_id;
    private String event_name;
    private String event_banner_url;

    /**
     * Every argument is stored as given, null included. With no no-argument constructor, instances
     * come only from this constructor, obtain, the byte[] constructor or a Parcel.
     */
    public BaseEventNotifyMessage(String operatorUserId, String operation, String operatorNickname,
                                  String timestamp, String user_icon, String event_type,
                                  String event_id, String event_name, String event_banner_url) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
    }

    /**
     * Forwards its nine arguments to the constructor in the same order. All are Strings, so a
     * swapped argument still compiles and only shows up as wrong data.
     */
    public static BaseEventNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname,
                                                String timestamp, String user_icon, String event_type,
                                                String event_id, String event_name, String event_banner_url) {
        return new BaseEventNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon,
                event_type, event_id, event_name, event_banner_url);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null getter result removes the key rather than writing JSON null, so null fields
            // are absent from the encoded object and come back null when decoded.
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());
            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("user_icon", getUser_icon());
            jsonObj.put("event_type", getEvent_type());
            jsonObj.put("event_id", getEvent_id());
            jsonObj.put("event_name", getEvent_name());
            jsonObj.put("event_banner_url", getEvent_banner_url());
        } catch (Exception e) {
            // Any exception while building is only logged, and encoding goes on with the keys put
            // so far.
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }

        try {
            // Returns null only if getBytes throws, which the platform's required UTF-8 support
            // rules out.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Inverse of encode. Each key is read with optString only when has reports it, so an absent
     * key leaves the field null rather than the empty string optString would return.
     */
    public BaseEventNotifyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // A JSONException from malformed text is logged and swallowed, leaving every field not yet
        // set as null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine strings go out in a fixed order that the Parcel constructor mirrors, so a new
        // field must be added at the same position on both sides.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
    }

    /**
     * Reads the strings back in writeToParcel's order; any mismatch shifts values into the wrong
     * fields without an error.
     */
    protected BaseEventNotifyMessage(Parcel in) {
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        timestamp = in.readString();
        user_icon = in.readString();
        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
    }

    @Override
    public List<String> getSearchableWord() {
        // Returns an empty list, so these notifications add no words to message search.
        List<String> result = new ArrayList<>();

        return result;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<BaseEventNotifyMessage> CREATOR = new Creator<BaseEventNotifyMessage>() {
        @Override
        public BaseEventNotifyMessage createFromParcel(Parcel source) {
            return new BaseEventNotifyMessage(source);
        }

        @Override
        public BaseEventNotifyMessage[] newArray(int size) {
            return new BaseEventNotifyMessage[size];
        }
    };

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
}
