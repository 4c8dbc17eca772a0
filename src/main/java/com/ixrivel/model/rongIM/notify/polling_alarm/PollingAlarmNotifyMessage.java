/*
 * Carries a poll alarm notification as IM message content, filled by the sending constructor or
 * factory, from a received UTF-8 JSON payload, or from a Parcel. encode writes the eight string
 * fields to a JSON object. The byte-array constructor reads back the same key names, so the two
 * must change together when a field is added or renamed. writeToParcel and the Parcel constructor
 * move the same fields in one fixed order. The operation field holds one of the two constants, and
 * the matching provider uses it to choose its display text.
 */
package com.ixrivel.model.rongIM.notify.polling_alarm;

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

/**
 * 投票 通知 事件
 * 分类：
 * 1① PollingStartDatetimeAlarm
 * 2② PollingRsvpDatetimeAlarm
 */
@MessageTag(value = "EVRARIX:PollingAlarmNtf", flag = 3)
public class PollingAlarmNotifyMessage extends MessageContent {
    /**
     * Operation value for an alarm about a poll option's start time; the provider compares
     * operation against it with equals, so the exact string matters.
     */
    public final static String POLLING_ALARM_START_DATE = "PollingStartDatetimeAlarm";
    /**
     * Operation value for an RSVP alarm; for any operation other than these two, the provider
     * shows an empty string.
     */
    public final static String POLLING_ALARM_RSVP = "PollingRsvpDatetimeAlarm";

    /**
     * All eight fields are plain strings, including timestamp and the start datetime, and pass
     * through JSON and Parcel as they are, with no parsing or checking.
     */
    private String operatorUserId, operation, operatorNickname, timestamp, polling_id, polling_name, polling_option_id, polling_option_start_datetime;

    /**
     * 发送消息时 构造此方法
     */
    public PollingAlarmNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String polling_id, String polling_name, String polling_option_id, String polling_option_start_datetime) {
        // Stores the arguments as given; a null argument later leaves its key out of the encoded
        // JSON.
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.polling_id = polling_id;
        this.polling_name = polling_name;
        this.polling_option_id = polling_option_id;
        this.polling_option_start_datetime = polling_option_start_datetime;
    }

    /**
     * 创建消息实体
     * operation: 操作事件
     * operatorNickname：操作者 昵称
     * operatorUserId:操作 用户id
     * timestamp：操作时间
     */
    public static PollingAlarmNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String polling_id, String polling_name, String polling_option_id, String polling_option_start_datetime) {
        // Factory that only forwards to the sending constructor, argument for argument.
        return new PollingAlarmNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, polling_id, polling_name, polling_option_id, polling_option_start_datetime);
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key instead of storing null, so unset
        // fields are left out of the payload and come back as null on decode.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());
            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("polling_id", getPolling_id());
            jsonObj.put("polling_name", getPolling_name());
            jsonObj.put("polling_option_id", getPolling_option_id());
            jsonObj.put("polling_option_start_datetime", getPolling_option_start_datetime());
        } catch (Exception e) {
            // If a put throws, the keys added before it are kept and encoding carries on with a
            // partial object instead of failing.
            LogUtil.log("PollingAlarmNotifyMessage encode exception : " + e.getMessage());
        }
        try {
            // The payload is the JSON text in UTF-8, the same charset the byte-array constructor
            // decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 消息接收时构造此消息
     */
    public PollingAlarmNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes with the charset encode uses; any other charset would garble non-ASCII text
            // such as the poll name.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // If the text is not valid JSON, this line throws JSONException before any setter
            // runs, so every field stays null and the message object is still built.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is copied only when present, so a missing key leaves the field null instead
            // of the empty string optString would return; a non-string value is stored in its
            // string form, for example the number 12 becomes "12".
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
            if (jsonObj.has("polling_id")) {
                setPolling_id(jsonObj.optString("polling_id"));
            }
            if (jsonObj.has("polling_name")) {
                setPolling_name(jsonObj.optString("polling_name"));
            }
            if (jsonObj.has("polling_option_id")) {
                setPolling_option_id(jsonObj.optString("polling_option_id"));
            }
            if (jsonObj.has("polling_option_start_datetime")) {
                setPolling_option_start_datetime(jsonObj.optString("polling_option_start_datetime"));
            }
        } catch (JSONException e) {
            LogUtil.log("PollingAlarmNotifyMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, since a Parcel
        // stores values by position, not by name.
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(polling_id);
        dest.writeString(polling_name);
        dest.writeString(polling_option_id);
        dest.writeString(polling_option_start_datetime);
    }

    protected PollingAlarmNotifyMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes; swapping two lines would put, for
        // example, the nickname into operation.
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        polling_id = in.readString();
        polling_name = in.readString();
        polling_option_id = in.readString();
        polling_option_start_datetime = in.readString();
    }

    /**
     * Android uses this creator to rebuild the message from a Parcel through the protected
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<PollingAlarmNotifyMessage> CREATOR = new Parcelable.Creator<PollingAlarmNotifyMessage>() {
        @Override
        public PollingAlarmNotifyMessage createFromParcel(Parcel in) {
            return new PollingAlarmNotifyMessage(in);
        }

        @Override
        public PollingAlarmNotifyMessage[] newArray(int size) {
            return new PollingAlarmNotifyMessage[size];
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

    public String getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(String polling_id) {
        this.polling_id = polling_id;
    }

    public String getPolling_name() {
        return polling_name;
    }

    public void setPolling_name(String polling_name) {
        this.polling_name = polling_name;
    }

    public String getPolling_option_id() {
        return polling_option_id;
    }

    public void setPolling_option_id(String polling_option_id) {
        this.polling_option_id = polling_option_id;
    }

    public String getPolling_option_start_datetime() {
        return polling_option_start_datetime;
    }

    public void setPolling_option_start_datetime(String polling_option_start_datetime) {
        this.polling_option_start_datetime = polling_option_start_datetime;
    }
}
