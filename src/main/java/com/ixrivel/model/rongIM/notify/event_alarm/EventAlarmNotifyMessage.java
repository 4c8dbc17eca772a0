/*
 * Holds an event notice as an IM message body with ten string fields, and converts it to and from
 * the two forms the messaging library uses. encode builds a JSON object from the fields and
 * returns its UTF-8 bytes, and the byte[] constructor parses that JSON back, copying only the keys
 * it finds. writeToParcel and the Parcel constructor move the same ten fields between Android
 * components in a fixed order. The operation field holds one of the EVENT_ALARM_* strings, which
 * EventAlarmNotifyMessageProvider reads to choose the text it shows. The JSON path goes through
 * the getters and setters, while the Parcel path reads and writes the fields directly.
 */
package com.ixrivel.model.rongIM.notify.event_alarm;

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
 * 活动类通知消息：活动开始时间提醒、活动签到时间提醒
 */
@MessageTag(value = "EVRARIX:EventAlarmNtf", flag = 3)
public class EventAlarmNotifyMessage extends MessageContent {

    /**
     * operation为"ActivitytRsvpDatetimeAlarm"
     */
    public static final String EVENT_ALARM_ACTIVITY_RSVP = "ActivitytRsvpDatetimeAlarm";

    /**
     * operation为"PrivateEventRsvpDatetimeAlarm"
     */
    public static final String EVENT_ALARM_PRIVATE_RSVP = "PrivateEventRsvpDatetimeAlarm";

    /**
     * operation为"ActivityStartDatetimeAlarm"
     */
    public static final String EVENT_ALARM_ACTIVITY_START_DATETIME = "ActivityStartDatetimeAlarm";

    /**
     * operation为"PrivateEventStartDatetimeAlarm"
     */
    public static final String EVENT_ALARM_PRIVATE_START_DATETIME = "PrivateEventStartDatetimeAlarm";

    /**
     * operation为"PublicEventStartDatetimeAlarm"
     */
    public static final String EVENT_ALARM_PUBLIC_EVENT_START_DATETIME = "PublicEventStartDatetimeAlarm";

    // 操作人
    /**
     * 该通知的操作人的userId
     */
    private String operatorUserId;

    /**
     * 操作标识，见 EVENT_ALARM_* 常量
     */
    private String operation;

    /**
     * 该通知的操作人的昵称
     */
    private String operatorNickname;

    /**
     * 通知的发送时间
     */
    private String timestamp;

    /**
     * 该通知的操作人的头像
     */
    private String user_icon;

    /**
     * 活动类型
     */
    private String event_type;

    /**
     * 活动id
     */
    private String event_id;

    /**
     * 活动名称
     */
    private String event_name;

    /**
     * 活动banner图
     */
    private String event_banner_url;

    /**
     * 活动开始时间
     */
    private String event_start_datetime;


    // ================================================================
    // 基本方法
    // ================================================================

    /**
     * EventAlarmNotifyMessage 构造方法。
     *
     * @param operatorUserId     该通知的操作人的userId
     * @param operation          操作标识，见 EVENT_ALARM_* 常量
     * @param operatorNickname   该通知的操作人的昵称
     * @param timestamp          通知的发送时间
     * @param user_icon          该通知的操作人的头像
     * @param event_type         活动类型
     * @param event_id           活动id
     * @param event_name         活动名称
     * @param event_banner_url   活动banner图
     * @param event_start_datetime 活动开始时间
     */
    public EventAlarmNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp,
                                   String user_icon, String event_type, String event_id, String event_name,
                                   String event_banner_url, String event_start_datetime) {
        // Keeps each argument as given, with no checks; a null is allowed here and makes encode
        // leave that key out of the JSON.
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
        this.event_start_datetime = event_start_datetime;
    }

    /**
     * 创建实例方法。
     *
     * @param operatorUserId     该通知的操作人的userId
     * @param operation          操作标识，见 EVENT_ALARM_* 常量
     * @param operatorNickname   该通知的操作人的昵称
     * @param timestamp          通知的发送时间
     * @param user_icon          该通知的操作人的头像
     * @param event_type         活动类型
     * @param event_id           活动id
     * @param event_name         活动名称
     * @param event_banner_url   活动banner图
     * @param event_start_datetime 活动开始时间
     */
    public static EventAlarmNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname,
                                                 String timestamp, String user_icon, String event_type, String event_id,
                                                 String event_name, String event_banner_url, String event_start_datetime) {
        // A static alias for the ten-argument constructor, with the same argument order; every
        // call returns a new instance.
        return new EventAlarmNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon, event_type,
                event_id, event_name, event_banner_url, event_start_datetime);
    }

    /**
     * <p>
     *     对象转换为byte数组
     * </p>
     *
     * @return 消息内容的byte数组
     */
    @Override
    public byte[] encode() {

        // These keys must match the ones the byte[] constructor looks up, so renaming a key on one
        // side only means that field is lost on decoding.
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so an unset field is simply
            // absent and decodes back to null rather than to an empty string.
            jsonObject.put("operatorUserId", getOperatorUserId());
            jsonObject.put("operation", getOperation());
            jsonObject.put("operatorNickname", getOperatorNickname());

            jsonObject.put("timestamp", getTimestamp());
            jsonObject.put("user_icon", getUser_icon());
            jsonObject.put("event_type", getEvent_type());
            jsonObject.put("event_id", getEvent_id());
            jsonObject.put("event_name", getEvent_name());

            jsonObject.put("event_banner_url", getEvent_banner_url());
            jsonObject.put("event_start_datetime", getEvent_start_datetime());
        } catch (Exception e) {
            // If a put throws, the keys added before it stay in the object and are still encoded
            // below; the failure is only logged.
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run in practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * 构造函数。
     *
     * @param data 收到的消息数据。
     */
    public EventAlarmNotifyMessage(byte[] data) {

        String jsonStr = null;
        try {
            // Decodes the bytes with the same charset encode used, so non-ASCII event names and
            // nicknames come back intact.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Parsing happens before any setter runs, so if it throws, none of the ten fields is
            // set and all stay null.
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each has() check keeps a missing key from touching its field, which stays null.
            // optString turns a non-string value into text, so an event_id sent as the number 42
            // becomes "42".
            if (jsonObject.has("operatorUserId")) {
                setOperatorUserId(jsonObject.optString("operatorUserId"));
            }
            if (jsonObject.has("operation")) {
                setOperation(jsonObject.optString("operation"));
            }
            if (jsonObject.has("operatorNickname")) {
                setOperatorNickname(jsonObject.optString("operatorNickname"));
            }
            if (jsonObject.has("timestamp")) {
                setTimestamp(jsonObject.optString("timestamp"));
            }
            if (jsonObject.has("user_icon")) {
                setUser_icon(jsonObject.optString("user_icon"));
            }

            if (jsonObject.has("event_type")) {
                setEvent_type(jsonObject.optString("event_type"));
            }
            if (jsonObject.has("event_id")) {
                setEvent_id(jsonObject.optString("event_id"));
            }

            if (jsonObject.has("event_name")) {
                setEvent_name(jsonObject.optString("event_name"));
            }

            if (jsonObject.has("event_banner_url")) {
                setEvent_banner_url(jsonObject.optString("event_banner_url"));
            }

            if (jsonObject.has("event_start_datetime")) {
                setEvent_start_datetime(jsonObject.optString("event_start_datetime"));
            }

        } catch (JSONException e) {
            // The exception is only logged, and the constructor still returns an object to the
            // caller.
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel entries carry no names, so this write order is exactly what the Parcel
        // constructor reads; adding, removing or swapping a line here needs the same change there.
        // writeString accepts null, so unset fields come back as null.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(this.timestamp);
        dest.writeString(this.user_icon);
        dest.writeString(this.event_type);
        dest.writeString(this.event_id);
        dest.writeString(this.event_name);
        dest.writeString(this.event_banner_url);
        dest.writeString(this.event_start_datetime);
    }

    /**
     * 从Parcel反序列化对象
     */
    protected EventAlarmNotifyMessage(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, from operatorUserId through
        // event_start_datetime.
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.user_icon = in.readString();
        this.event_type = in.readString();
        this.event_id = in.readString();
        this.event_name = in.readString();
        this.event_banner_url = in.readString();
        this.event_start_datetime = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<EventAlarmNotifyMessage> CREATOR = new Creator<EventAlarmNotifyMessage>() {
        @Override
        public EventAlarmNotifyMessage createFromParcel(Parcel source) {
            return new EventAlarmNotifyMessage(source);
        }

        @Override
        public EventAlarmNotifyMessage[] newArray(int size) {
            return new EventAlarmNotifyMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord() {
        // Returns a new empty list on each call, so this message adds no words to message search.
        return new ArrayList<>();
    }

    // ================================================================
    // 相关方法
    // ================================================================

    public String getOperatorUserId() {
        // encode reads every field through these getters and the byte[] constructor writes through
        // the setters, so logic added to an accessor changes the JSON form but not the Parcel
        // form.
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

    public String getEvent_start_datetime() {
        return event_start_datetime;
    }

    public void setEvent_start_datetime(String event_start_datetime) {
        this.event_start_datetime = event_start_datetime;
    }
}
