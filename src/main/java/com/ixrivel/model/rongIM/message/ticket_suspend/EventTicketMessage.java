/*
 * Carries an event-ticket notice as a custom RongIM message content made of ten string fields, and
 * converts it between three forms. encode writes the fields as a UTF-8 JSON object, and the byte[]
 * constructor reads that object back. writeToParcel and the Parcel constructor copy the same
 * fields in a fixed order so the object can pass between Android components, with CREATOR as the
 * entry point the framework calls. obtain and the ten-argument constructor build a message to
 * send. encode and the JSON constructor reach the fields only through the getters and setters.
 */
package com.ixrivel.model.rongIM.message.ticket_suspend;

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
 * The tag string identifies this content type on the wire, so sender and receiver must use the
 * same value; flag 3 is MessageTag.ISPERSISTED (1) OR'd with MessageTag.ISCOUNTED (2).
 */
@MessageTag(value = "EVRARIX:EventTicketMsg", flag = 3)
public class EventTicketMessage extends MessageContent {
    private String operatorUserId; // 操作者id
    private String operatorNickname; // 操作者昵称
    private String timestamp; // 时间戳
    private String user_icon; // 操作者头像
    private String ticket_name; // 凭证名称
    private String event_type; // 活动类型
    private String event_id; // 活动id
    private String event_name; // 活动名称
    private String event_banner_url; // 活动banner
    private String event_ticket_code_id; // 活动凭证id

    public EventTicketMessage(String operatorUserId, String operatorNickname, String timestamp,
                              String user_icon, String ticket_name, String event_type,
                              String event_id, String event_name, String event_banner_url,
                              String event_ticket_code_id) {
        this.operatorUserId = operatorUserId;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.ticket_name = ticket_name;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
        this.event_ticket_code_id = event_ticket_code_id;
    }

    /**
     * Static factory taking arguments in the same order as the constructor; it adds no checks, so
     * any argument may be null.
     */
    public static EventTicketMessage obtain(String operatorUserId, String operatorNickname, String timestamp,
                                            String user_icon, String ticket_name, String event_type,
                                            String event_id, String event_name, String event_banner_url,
                                            String event_ticket_code_id) {
        EventTicketMessage model = new EventTicketMessage(operatorUserId, operatorNickname, timestamp,
                user_icon, ticket_name, event_type, event_id, event_name, event_banner_url,
                event_ticket_code_id);

        return model;
    }

    /**
     * Builds the wire payload from the getters. With org.json, a put whose value is null removes
     * the key, so an unset field is left out of the JSON rather than written as null. The byte[]
     * constructor then leaves that field null as well.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("operatorUserId", this.getOperatorUserId());
            jsonObj.put("operatorNickname", this.getOperatorNickname());
            jsonObj.put("timestamp", this.getTimestamp());
            jsonObj.put("user_icon", this.getUser_icon());
            jsonObj.put("ticket_name", this.getTicket_name());
            jsonObj.put("event_type", this.getEvent_type());
            jsonObj.put("event_id", this.getEvent_id());
            jsonObj.put("event_name", this.getEvent_name());
            jsonObj.put("event_banner_url", this.getEvent_banner_url());
            jsonObj.put("event_ticket_code_id", this.getEvent_ticket_code_id());
        } catch (Exception e) {
            LogUtil.log("EventTicketMessage encode exception : " + e.getMessage());
        }

        // Naming the charset by string forces the checked UnsupportedEncodingException to be
        // handled; the byte[] constructor decodes with the same UTF-8 charset, so the text reads
        // back unchanged.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds a message from the bytes produced by encode. Each key is read only when present, so
     * a field absent from the payload stays null instead of becoming an empty string. optString
     * turns non-string JSON values into text, so a payload with "event_id": 42 sets event_id to
     * "42".
     */
    public EventTicketMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("operatorUserId")) {
                this.setOperatorUserId(jsonObj.optString("operatorUserId"));
            }
            if (jsonObj.has("operatorNickname")) {
                this.setOperatorNickname(jsonObj.optString("operatorNickname"));
            }
            if (jsonObj.has("timestamp")) {
                this.setTimestamp(jsonObj.optString("timestamp"));
            }
            if (jsonObj.has("user_icon")) {
                this.setUser_icon(jsonObj.optString("user_icon"));
            }
            if (jsonObj.has("ticket_name")) {
                this.setTicket_name(jsonObj.optString("ticket_name"));
            }
            if (jsonObj.has("event_type")) {
                this.setEvent_type(jsonObj.optString("event_type"));
            }
            if (jsonObj.has("event_id")) {
                this.setEvent_id(jsonObj.optString("event_id"));
            }
            if (jsonObj.has("event_name")) {
                this.setEvent_name(jsonObj.optString("event_name"));
            }
            if (jsonObj.has("event_banner_url")) {
                this.setEvent_banner_url(jsonObj.optString("event_banner_url"));
            }
            if (jsonObj.has("event_ticket_code_id")) {
                this.setEvent_ticket_code_id(jsonObj.optString("event_ticket_code_id"));
            }
        } catch (JSONException e) {
            // Only the parse in new JSONObject can throw here, since has and optString do not. On
            // a malformed payload every field therefore stays null, and the error is only logged,
            // not rethrown.
            LogUtil.log("EventTicketMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * Writes the ten fields in declaration order, and the Parcel constructor reads them back in
     * exactly this order. Adding, removing or reordering a field must change both methods
     * together, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(ticket_name);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
        dest.writeString(event_ticket_code_id);
    }

    /**
     * Reached through CREATOR; it mirrors writeToParcel read for read.
     */
    protected EventTicketMessage(Parcel in) {
        operatorUserId = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        user_icon = in.readString();
        ticket_name = in.readString();
        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
        event_ticket_code_id = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<EventTicketMessage> CREATOR = new Parcelable.Creator<EventTicketMessage>() {
        @Override
        public EventTicketMessage createFromParcel(Parcel source) {
            return new EventTicketMessage(source);
        }

        @Override
        public EventTicketMessage[] newArray(int size) {
            return new EventTicketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches writeToParcel writing
        // only strings.
        return 0;
    }

    @Override
    public List<String> getSearchableWord() {
        // A fresh empty list means this message contributes no text to the library's message
        // search.
        return new ArrayList<>();
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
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

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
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

    public String getEvent_ticket_code_id() {
        return event_ticket_code_id;
    }

    public void setEvent_ticket_code_id(String event_ticket_code_id) {
        this.event_ticket_code_id = event_ticket_code_id;
    }
}
