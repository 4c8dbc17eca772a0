/*
 * Defines a custom RongIM message for activity notifications such as join, quit, edit, delete and
 * member role changes. It carries fifteen string fields describing the operator, a group, the
 * activity and an optional target user. The fields travel two ways: as a UTF-8 JSON object through
 * encode and the byte-array constructor, and as a Parcel through writeToParcel, the Parcel
 * constructor and CREATOR. The operation field holds one of the seven static values, and the
 * provider uses it to choose the text. Any field may be null.
 */
package com.ixrivel.model.rongIM.notify.event;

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
 * The JSON keys in encode match those read in the byte-array constructor, so a key change in one
 * must be repeated in the other.
 */
@MessageTag(value = "EVRARIX:EventNtf", flag = 3) //消息类型名称不可重复！
public class EventNotifyMessage extends MessageContent {

    // 其他人加入了活动
    public static final String EVENT_JOIN = "join";
    // 活动创建者删除了该活动
    public static final String EVENT_DELETED = "delete";
    // 活动创建 者删除了该成员
    public static final String EVENT_DELETE_MEMBER = "delete_member";
    // 除了踢人以外的其他成员离开了活动
    public static final String EVENT_QUIT = "quit";
    // 创建者将用户升为管理员
    public static final String EVENT_TO_ADMIN = "to_admin";
    // 创建者将活动管理员降级为普通用户
    public static final String EVENT_TO_MEMBER = "to_member";
    // 活动创建者编辑了活动信息
    public static final String EVENT_EDIT = "edit";


    private String operatorUserId;
    /**
     * Holds one of the seven constants above; the provider shows an empty string for null or any
     * other value.
     */
    private String operation;
    private String operatorNickname;
    private String timestamp;
    /**
     * These group fields are stored and carried through JSON and Parcel, but the provider reads
     * none of them.
     */
    private String group_icon;
    private String group_type;
    private String group_id;
    private String group_name;
    private String user_icon;
    private String event_type;
    private String event_id;
    private String event_name;
    private String event_banner_url;
    /**
     * The target fields name the member acted on. The provider reads target_user_nickname only for
     * delete_member, to_admin and to_member.
     */
    private String target_user_id;
    private String target_user_nickname;

    /**
     * All fifteen parameters are Strings matched only by position, so a swapped pair compiles and
     * silently mislabels data. The parameter order matches the Parcel order.
     */
    public EventNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String group_icon, String group_type, String group_id, String group_name, String user_icon, String event_type, String event_id, String event_name, String event_banner_url, String target_user_id, String target_user_nickname) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.group_icon = group_icon;
        this.group_type = group_type;
        this.group_id = group_id;
        this.group_name = group_name;
        this.user_icon = user_icon;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
        this.target_user_id = target_user_id;
        this.target_user_nickname = target_user_nickname;
    }

    /**
     * Passes all fifteen values unchanged, unlike the comment message's obtain, which drops the
     * banner URL.
     */
    public static EventNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String group_icon, String group_type, String group_id, String group_name, String user_icon, String event_type, String event_id, String event_name, String event_banner_url, String target_user_id, String target_user_nickname) {
        return new EventNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, group_icon, group_type, group_id, group_name, user_icon, event_type, event_id, event_name, event_banner_url, target_user_id, target_user_nickname);
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key. Any null field is therefore left out
        // of the JSON and comes back null after decoding, never as "".
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());
            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("group_icon", getGroup_icon());
            jsonObj.put("group_type", getGroup_type());
            jsonObj.put("group_id", getGroup_id());
            jsonObj.put("group_name", getGroup_name());
            jsonObj.put("user_icon", getUser_icon());
            jsonObj.put("event_type", getEvent_type());
            jsonObj.put("event_id", getEvent_id());
            jsonObj.put("event_name", getEvent_name());
            jsonObj.put("event_banner_url", getEvent_banner_url());
            jsonObj.put("target_user_id", getTarget_user_id());
            jsonObj.put("target_user_nickname", getTarget_user_nickname());
        } catch (Exception e) {
            LogUtil.log("EventNotifyMessage encode exception : " + e.getMessage());
        }

        try {
            // Returns the JSON text as UTF-8 bytes; the byte-array constructor decodes with the
            // same charset.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds a message from encode's bytes, setting each field only when its key exists.
     */
    public EventNotifyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // Parsing finishes before any setter runs, so malformed JSON is logged and leaves all
            // fifteen fields null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The has() guard keeps a missing key's field null. optString converts non-string
            // values to text, so a group_id of 42 becomes "42".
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
            if (jsonObj.has("group_icon")) {
                setGroup_icon(jsonObj.optString("group_icon"));
            }
            if (jsonObj.has("group_type")) {
                setGroup_type(jsonObj.optString("group_type"));
            }
            if (jsonObj.has("group_id")) {
                setGroup_id(jsonObj.optString("group_id"));
            }
            if (jsonObj.has("group_name")) {
                setGroup_name(jsonObj.optString("group_name"));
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
            if (jsonObj.has("target_user_id")) {
                setTarget_user_id(jsonObj.optString("target_user_id"));
            }
            // If any lookup here throws JSONException, the catch ends parsing and the fields not
            // yet set stay null.
            if (jsonObj.has("target_user_nickname")) {
                setTarget_user_nickname(jsonObj.getString("target_user_nickname"));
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
     * A Parcel has no field names, so this write order must match the read order in the Parcel
     * constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(group_icon);
        dest.writeString(group_type);
        dest.writeString(group_id);
        dest.writeString(group_name);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
        dest.writeString(target_user_id);
        dest.writeString(target_user_nickname);
    }

    /**
     * Reads in the same order writeToParcel writes. Adding a field at a different position in one
     * method shifts every later value into the wrong field.
     */
    protected EventNotifyMessage(Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        group_icon = in.readString();
        group_type = in.readString();
        group_id = in.readString();
        group_name = in.readString();
        user_icon = in.readString();
        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
        target_user_id = in.readString();
        target_user_nickname = in.readString();
    }

    /**
     * The Parcelable mechanism uses this to rebuild instances, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<EventNotifyMessage> CREATOR = new Creator<EventNotifyMessage>() {
        @Override
        public EventNotifyMessage createFromParcel(Parcel source) {
            return new EventNotifyMessage(source);
        }

        @Override
        public EventNotifyMessage[] newArray(int size) {
            return new EventNotifyMessage[size];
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

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public String getTarget_user_nickname() {
        return target_user_nickname;
    }

    public void setTarget_user_nickname(String target_user_nickname) {
        this.target_user_nickname = target_user_nickname;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
