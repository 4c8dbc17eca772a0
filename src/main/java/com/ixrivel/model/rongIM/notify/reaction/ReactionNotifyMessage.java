/*
 * Carries a reaction notification as IM message content: who reacted and when, plus the event's
 * type, id, name, icon and banner link, all as strings. The sending constructor or factory fills
 * it for sending, and encode writes the nine fields to a UTF-8 JSON object. The byte-array
 * constructor reads the same keys back on receipt, so key names must match in both places.
 * writeToParcel and the Parcel constructor move the same nine fields in one fixed order. The
 * operation field holds one of the two constants, and the matching provider uses it to choose its
 * text.
 */
package com.ixrivel.model.rongIM.notify.reaction;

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

@MessageTag(value = "EVRARIX:ReactionNtf", flag = 3)
public class ReactionNotifyMessage extends MessageContent {
    /**
     * Operation value for a reaction to an event; the provider compares operation against it with
     * equals, so the exact string matters.
     */
    public final static String REACTION_REACT_EVENT = "react_event";
    /**
     * Operation value for a reaction to a comment; any other operation gives an empty display
     * string.
     */
    public final static String REACTION_REACT_COMMENT = "react_comment";

    /**
     * Nine string fields, passed through JSON and Parcel as they are, with no parsing or checking
     * of the timestamp or URLs.
     */
    private String operatorUserId, operation, operatorNickname, timestamp, user_icon, event_type, event_id, event_name, event_banner_url;

    /**
     * 发送消息时 构造此方法
     */
    public ReactionNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon, String event_type, String event_id, String event_name, String event_banner_url) {
        // Stores the arguments as given; a null argument later leaves its key out of the encoded
        // JSON.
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
     * 创建消息实体
     * operation: 操作事件
     * operatorNickname：操作者 昵称
     * operatorUserId:操作 用户id
     * timestamp：操作时间
     */
    public static ReactionNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon, String event_type, String event_id, String event_name, String event_banner_url) {
        // Factory that only forwards to the sending constructor, argument for argument.
        return new ReactionNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon, event_type, event_id, event_name, event_banner_url);
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key, so unset fields are omitted from the
        // payload and decode back to null.
        JSONObject jsonObj = new JSONObject();
        try {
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
            // If a put throws, the keys added so far are kept and encoding continues with a
            // partial object.
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }
        try {
            // The payload is the JSON text in UTF-8, matching the charset the byte-array
            // constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 消息接收时构造此消息
     */
    public ReactionNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Uses the same charset as encode, so non-ASCII nicknames and event names survive the
            // round trip.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Invalid JSON makes this line throw before any setter runs, so every field stays null
            // while the object is still created.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is copied only when present, so a missing key leaves the field null rather
            // than optString's empty-string default; a numeric value such as 7 is stored as "7".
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
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor must read these nine strings in exactly this
        // sequence, because a Parcel is read by position.
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
    }

    protected ReactionNotifyMessage(Parcel in) {
        // Mirrors writeToParcel line for line; adding a field means adding it at the same position
        // in both.
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        user_icon = in.readString();
        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
    }

    /**
     * Android uses this creator to rebuild the message from a Parcel through the protected
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ReactionNotifyMessage> CREATOR = new Parcelable.Creator<ReactionNotifyMessage>() {
        @Override
        public ReactionNotifyMessage createFromParcel(Parcel in) {
            return new ReactionNotifyMessage(in);
        }

        @Override
        public ReactionNotifyMessage[] newArray(int size) {
            return new ReactionNotifyMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord() {
        // Returns a new empty list, so this message offers no words for search.
        return new ArrayList<>();
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    /**
     * The setters are what the byte-array constructor uses to fill fields from JSON.
     */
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
