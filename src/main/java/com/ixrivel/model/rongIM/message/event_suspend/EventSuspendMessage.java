/*
 * Carries a notice that an event was suspended through the RongIM messaging layer: who suspended
 * it (operator id, nickname, icon), when, and which event (type, id, name, banner). The library
 * calls encode() to turn the eight string fields into UTF-8 JSON for sending, and the byte[]
 * constructor to rebuild a message from received bytes. The Parcel constructor and writeToParcel
 * copy the message between Android components. JSON keys must match between encode and decode, and
 * parcel order must match between write and read, because decoding works by key and unparceling
 * works by position.
 */
package com.ixrivel.model.rongIM.message.event_suspend;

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
 * The tag value is the type name the library uses to route an incoming payload to this class, so
 * the sender and the receiver must use the same string.
 */
@MessageTag(value = "EVRARIX:EventSuspendMsg", flag = 3)
public class EventSuspendMessage extends MessageContent {

    private String operatorUserId;
    private String operatorNickname;
    private String timestamp;
    private String user_icon;

    private String event_type;
    private String event_id;
    private String event_name;
    private String event_banner_url;


    public EventSuspendMessage(String operatorUserId, String operatorNickname, String timestamp, String user_icon, String event_type, String event_id, String event_name, String event_banner_url) {
        this.operatorUserId = operatorUserId;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
    }

    /**
     * Does the same as the eight-argument constructor and takes the arguments in the same order.
     */
    public static EventSuspendMessage obtain(String operatorUserId, String operatorNickname, String timestamp, String user_icon,
                                             String event_type, String event_id, String event_name, String event_banner_url) {
        return new EventSuspendMessage(operatorUserId, operatorNickname, timestamp, user_icon, event_type, event_id, event_name, event_banner_url);
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();

        // Android's org.json removes a key when its value is null, so unset fields are left out of
        // the payload rather than sent as null, and the decoder then leaves them null.
        try {
            jsonObject.put("operatorUserId", getOperatorUserId());
            jsonObject.put("operatorNickname", getOperatorNickname());
            jsonObject.put("timestamp", getTimestamp());
            jsonObject.put("user_icon", getUser_icon());

            jsonObject.put("event_type", getEvent_type());
            jsonObject.put("event_id", getEvent_id());
            jsonObject.put("event_name", getEvent_name());
            jsonObject.put("event_banner_url", getEvent_banner_url());
        } catch (Exception e) {
            // A failure here is only logged; the keys already put are still encoded below.
            LogUtil.log("EventSuspendMessage encode exception : " + e.getMessage());
        }

        try {
            // The charset must match the one the byte[] constructor decodes with.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes bytes produced by encode() by applying each key that is present through its setter;
     * a missing key leaves its field null. For example, {"event_id":"42","event_name":"Meetup"}
     * gives event_id "42", event_name "Meetup" and the other six fields null.
     */
    public EventSuspendMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("operatorUserId")) {
                setOperatorUserId(jsonObject.optString("operatorUserId"));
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

        } catch (JSONException e) {
            // A payload that is not valid JSON is logged and the constructor returns normally;
            // since parsing fails before any setter runs, every field stays null.
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other silently swaps values between fields.
     */
    protected EventSuspendMessage(Parcel in){
        this.operatorUserId = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.user_icon = in.readString();
        this.event_type = in.readString();
        this.event_id = in.readString();
        this.event_name = in.readString();
        this.event_banner_url = in.readString();
    }



    /**
     * Android uses this to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<EventSuspendMessage> CREATOR = new Parcelable.Creator<EventSuspendMessage>() {
        @Override
        public EventSuspendMessage createFromParcel(Parcel in) {
            return new EventSuspendMessage(in);
        }

        @Override
        public EventSuspendMessage[] newArray(int size) {
            return new EventSuspendMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
    }

    /**
     * Suspend notices add no text to message search.
     */
    @Override
    public List<String> getSearchableWord() {
        return new ArrayList<>();
    }


    /**
     * These are plain accessors; the byte[] constructor also uses the setters to apply decoded
     * values.
     */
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
