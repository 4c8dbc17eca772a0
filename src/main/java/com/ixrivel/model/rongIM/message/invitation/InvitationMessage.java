/*
 * Carries an invitation to an event (type, id, name) as a RongIM custom message. encode() writes
 * the three string fields as UTF-8 JSON for sending, and the byte[] constructor reads them back by
 * key. The Parcel constructor and writeToParcel copy the fields by position between Android
 * components, so their order must match. The event name is the only field offered to message
 * search.
 */
package com.ixrivel.model.rongIM.message.invitation;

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
@MessageTag(value = "EVRARIX:ChatEventInviteMsg", flag = 3)
public class InvitationMessage extends MessageContent {
    private String event_type;
    private String event_id;
    private String event_name;


    public InvitationMessage(String event_type, String event_id, String event_name) {
        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
    }

    /**
     * Does the same as the three-argument constructor and takes the arguments in the same order.
     */
    public static InvitationMessage obtain(String event_type, String event_id, String event_name) {
        return new InvitationMessage(event_type, event_id, event_name);
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();

        // Android's org.json drops a key whose value is null, so unset fields are left out of the
        // payload and come back null after decoding.
        try {
            jsonObject.put("event_type", getEvent_type());
            jsonObject.put("event_id", getEvent_id());
            jsonObject.put("event_name", getEvent_name());
        } catch (Exception e) {
            // A failure here is only logged; the keys already put are still encoded below.
            LogUtil.log("InvitationMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes bytes produced by encode(), setting only fields whose keys are present. For example,
     * {"event_type":"party","event_name":"Launch"} gives event_type "party", event_name "Launch"
     * and event_id null.
     */
    public InvitationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("event_type")) {
                setEvent_type(jsonObject.optString("event_type"));
            }

            if (jsonObject.has("event_id")) {
                setEvent_id(jsonObject.optString("event_id"));
            }

            if (jsonObject.has("event_name")) {
                setEvent_name(jsonObject.optString("event_name"));
            }

        } catch (JSONException e) {
            // Invalid JSON is logged and the constructor returns normally; since parsing fails
            // before any setter runs, all three fields stay null.
            LogUtil.log("CustomImageMessage JSONException : " + e.getMessage());
        }
    }

    private InvitationMessage() {
    }


    /**
     * Reads fields in the order writeToParcel writes them: type, id, name.
     */
    protected InvitationMessage(Parcel in){
        this.event_type = in.readString();
        this.event_id = in.readString();
        this.event_name = in.readString();
    }



    public static final Parcelable.Creator<InvitationMessage> CREATOR = new Parcelable.Creator<InvitationMessage>() {
        @Override
        public InvitationMessage createFromParcel(Parcel in) {
            return new InvitationMessage(in);
        }

        @Override
        public InvitationMessage[] newArray(int size) {
            return new InvitationMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
    }

    /**
     * The list has exactly one entry, the event name, which is how invitations become findable by
     * the event's name.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> searchWords = new ArrayList<>();

        searchWords.add(event_name);

        return searchWords;
    }


    /**
     * These are plain accessors; the byte[] constructor also uses the setters to apply decoded
     * values.
     */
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
}
