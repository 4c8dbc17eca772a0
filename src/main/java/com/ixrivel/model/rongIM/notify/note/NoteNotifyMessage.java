/*
 * Carries a notification about a note in a group as a RongIM custom message. It holds ten string
 * fields naming the operator, the group and the note, plus an operation code that is create, edit
 * or delete. It moves through the same three routes as the group notice: a UTF-8 JSON object
 * through encode and the byte-array constructor, a Parcel through writeToParcel and the Parcel
 * constructor behind CREATOR, and direct construction through obtain. The JSON keys and the Parcel
 * field order each have a writer and a reader that must agree.
 */
package com.ixrivel.model.rongIM.notify.note;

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
 * Rong IM notify message
 */

@MessageTag(value = "EVRARIX:NoteNtf", flag = 3)
public class NoteNotifyMessage extends MessageContent{
    /**
     * Operation codes for the operation field. They share the strings "create" and "edit" with the
     * group notice's codes, but the two are told apart by message type, not by this value.
     */
    public static final String NOTE_NOTIFY_CREATE = "create";
    public static final String NOTE_NOTIFY_EDIT = "edit";
    public static final String NOTE_NOTIFY_DELETE = "delete";

    /**
     * Every field is a String, including timestamp and note_id, so nothing is parsed as a number.
     */
    private String operatorUserId;
    private String operation;
    private String operatorNickname;
    private String timestamp;
    private String user_icon;
    private String group_icon;
    private String group_id;
    private String group_name;
    private String note_name;
    private String note_id;



    /**
     * The argument order differs from the group notice: user_icon comes fifth, right after
     * timestamp. encode and the Parcel methods follow this same order, and obtain follows it too.
     * Arguments are stored unchecked, so any may be null.
     */
    public NoteNotifyMessage(String operatorUserId,
                             String operation,
                             String operatorNickname,
                             String timestamp,
                             String user_icon,
                             String group_icon,
                             String group_id,
                             String group_name,
                             String note_name,
                             String note_id) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
        this.group_icon = group_icon;
        this.group_id = group_id;
        this.group_name = group_name;
        this.note_name = note_name;
        this.note_id = note_id;
    }

    /**
     * Factory that forwards every argument to the constructor in the same order.
     */
    public static NoteNotifyMessage obtain(String operatorUserId,
                                           String operation,
                                           String operatorNickname,
                                           String timestamp,
                                           String user_icon,
                                           String group_icon,
                                           String group_id,
                                           String group_name,
                                           String note_name,
                                           String note_id) {
        return new NoteNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon, group_icon, group_id, group_name, note_name, note_id);
    }


    @Override
    public byte[] encode() {
        // Writes each field under its own name as the JSON key, and these keys must match the
        // lookups in the byte-array constructor. Android's org.json drops a key whose value is
        // null, so null fields are left out and decode back to null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operatorUserId", getOperatorUserId());
            jsonObject.put("operation", getOperation());
            jsonObject.put("operatorNickname", getOperatorNickname());
            jsonObject.put("timestamp", getTimestamp());
            jsonObject.put("user_icon", getUser_icon());
            jsonObject.put("group_icon", getGroup_icon());
            jsonObject.put("group_id", getGroup_id());
            jsonObject.put("group_name", getGroup_name());
            jsonObject.put("note_name", getNote_name());
            jsonObject.put("note_id", getNote_id());
        } catch (Exception e) {
            // A failed put is logged and encoding continues with whatever keys were already added.
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }

        try {
            // UTF-8 must match the charset the byte-array constructor decodes with.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the charset lookup throws, in which case the caller receives null
        // instead of bytes.
        return null;
    }


    /**
     * Rebuilds a message from the UTF-8 JSON bytes that encode produces, going through the
     * setters.
     */
    public NoteNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A field is set only when its key is present, so missing keys leave fields null. For
            // example, {"operation":"delete","note_name":"Plan"} sets two fields and the other
            // eight stay null.
            if (jsonObject.has("operatorUserId"))
                setOperatorUserId(jsonObject.optString("operatorUserId"));
            if (jsonObject.has("operation"))
                setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("operatorNickname"))
                setOperatorNickname(jsonObject.optString("operatorNickname"));
            if (jsonObject.has("timestamp"))
                setTimestamp(jsonObject.optString("timestamp"));
            if (jsonObject.has("user_icon"))
                setUser_icon(jsonObject.optString("user_icon"));
            if (jsonObject.has("group_icon"))
                setGroup_icon(jsonObject.optString("group_icon"));
            if (jsonObject.has("group_id"))
                setGroup_id(jsonObject.optString("group_id"));
            if (jsonObject.has("group_name"))
                setGroup_name(jsonObject.optString("group_name"));
            if (jsonObject.has("note_name"))
                setNote_name(jsonObject.optString("note_name"));
            if (jsonObject.has("note_id"))
                setNote_id(jsonObject.optString("note_id"));


        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so malformed input is logged and
            // leaves every field null.
            LogUtil.log("NoteNotifyMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        // Nothing written to the Parcel is a file descriptor, so the mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these ten writes is the contract with the Parcel constructor. Change both
        // together, or later fields are read into the wrong slots.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(this.timestamp);
        dest.writeString(this.user_icon);
        dest.writeString(this.group_icon);
        dest.writeString(this.group_id);
        dest.writeString(this.group_name);
        dest.writeString(this.note_name);
        dest.writeString(this.note_id);
    }
    /**
     * Reads fields back in exactly the order writeToParcel wrote them. CREATOR reaches this
     * protected constructor.
     */
    protected NoteNotifyMessage(Parcel in) {
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.user_icon = in.readString();
        this.group_icon = in.readString();
        this.group_id = in.readString();
        this.group_name = in.readString();
        this.note_name = in.readString();
        this.note_id = in.readString();
    }
    /**
     * Parcelable requires this static field so the framework can rebuild instances and typed
     * arrays. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<NoteNotifyMessage> CREATOR = new Parcelable.Creator<NoteNotifyMessage>() {
        @Override
        public NoteNotifyMessage createFromParcel(Parcel source) {
            return new NoteNotifyMessage(source);
        }

        @Override
        public NoteNotifyMessage[] newArray(int size) {
            return new NoteNotifyMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord()
    {
        // A fresh empty list, so nothing from this message is offered for search.
        return new ArrayList<>();
    }


    /**
     * Plain accessors with no validation. Decoding runs through these setters, so anything added
     * to them also applies to received messages.
     */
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

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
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

    public String getNote_name() {
        return note_name;
    }

    public void setNote_name(String note_name) {
        this.note_name = note_name;
    }

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }
}
