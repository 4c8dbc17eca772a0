/*
 * Carries a group-change notification as a RongIM custom message. It holds thirteen string fields
 * that say who did what to which group and which users. The same fields travel three ways: as a
 * UTF-8 JSON object through encode and the byte-array constructor, as a Parcel through
 * writeToParcel and the Parcel constructor used by CREATOR, and through obtain or the full
 * constructor when built locally. The operation field holds one of the constant codes, and that
 * code decides which other fields a reader such as GroupNotifyMessageProvider uses. Each writer's
 * JSON keys and Parcel order must match its reader's.
 */
package com.ixrivel.model.rongIM.notify.group;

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

@MessageTag(value = "EVRARIX:GroupNtf", flag = 3)
public class GroupNotifyMessage extends MessageContent{
    /**
     * Operation codes stored in the operation field and sent over the wire as plain strings.
     * Decoding keeps a value outside this set as it is, and the provider renders such a value as
     * an empty string.
     */
    public static final String GROUP_CREATE = "create";
    public static final String GROUP_EDIT = "edit";
    public static final String GROUP_QUIT = "quit";
    public static final String GROUP_ADD_MEMBER = "add_member";
    public static final String GROUP_DELETE_MEMBER = "delete_member";
    public static final String GROUP_TO_ADMIN = "to_admin";
    public static final String GROUP_TO_MEMBER = "to_member";

    /**
     * Every field is a String, timestamp included, so no number parsing happens in either
     * direction. A field whose key is absent from received JSON stays null.
     */
    private String operatorUserId;
    private String operation;
    private String operatorNickname;
    private String timestamp;
    private String group_icon;
    private String group_type;
    private String group_id;
    private String group_name;
    private String target_user_id;
    private String target_user_nickname;
    /**
     * Plural counterparts of target_user_id and target_user_nickname, each held as one string
     * rather than a list. Their internal format is whatever the builder of the message put in;
     * nothing here splits or checks it.
     */
    private String target_user_ids;
    private String target_user_nicknames;
    private String user_icon;



    /**
     * Stores each argument unchanged and without checks, so any of them may be null.
     */
    public GroupNotifyMessage(String operatorUserId,
                              String operation,
                              String operatorNickname,
                              String timestamp,
                              String group_icon,
                              String group_type,
                              String group_id,
                              String group_name,
                              String target_user_id,
                              String target_user_nickname,
                              String target_user_ids,
                              String target_user_nicknames,
                              String user_icon) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.group_icon = group_icon;
        this.group_type = group_type;
        this.group_id = group_id;
        this.group_name = group_name;
        this.target_user_id = target_user_id;
        this.target_user_nickname = target_user_nickname;
        this.target_user_ids = target_user_ids;
        this.target_user_nicknames = target_user_nicknames;
        this.user_icon = user_icon;
    }

    /**
     * Static factory that matches the constructor argument for argument. All thirteen parameters
     * are Strings, so a swapped pair still compiles and only shows up as wrong text.
     */
    public static GroupNotifyMessage obtain(String operatorUserId,
                                            String operation,
                                            String operatorNickname,
                                            String timestamp,
                                            String group_icon,
                                            String group_type,
                                            String group_id,
                                            String group_name,
                                            String target_user_id,
                                            String target_user_nickname,
                                            String target_user_ids,
                                            String target_user_nicknames,
                                            String user_icon) {
        return new GroupNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, group_icon, group_type, group_id, group_name, target_user_id, target_user_nickname, target_user_ids, target_user_nicknames, user_icon);
    }


    @Override
    public byte[] encode() {
        // Writes every field under its own name as the JSON key, and these keys must match the
        // ones the byte-array constructor looks up. On Android's org.json, put with a null value
        // removes the key instead of writing JSON null, so a null field is absent from the output
        // and decodes back to null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operatorUserId", getOperatorUserId());
            jsonObject.put("operation", getOperation());
            jsonObject.put("operatorNickname", getOperatorNickname());
            jsonObject.put("timestamp", getTimestamp());
            jsonObject.put("group_icon", getGroup_icon());
            jsonObject.put("group_type", getGroup_type());
            jsonObject.put("group_id", getGroup_id());
            jsonObject.put("group_name", getGroup_name());
            jsonObject.put("target_user_id", getTarget_user_id());
            jsonObject.put("target_user_nickname", getTarget_user_nickname());
            jsonObject.put("target_user_ids", getTarget_user_ids());
            jsonObject.put("target_user_nicknames", getTarget_user_nicknames());
            jsonObject.put("user_icon", getUser_icon());
        } catch (Exception e) {
            // A failed put is logged and the partly filled object is still encoded, so the output
            // can lack some keys.
            LogUtil.log("GroupNotifyMessage encode exception : " + e.getMessage());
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
     * Rebuilds a message from the UTF-8 JSON bytes that encode produces, filling fields through
     * the public setters.
     */
    public GroupNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is copied only when present, so a missing key leaves its field null rather
            // than empty. For example, {"operation":"quit","operatorNickname":"Ann"} sets just
            // those two fields and the other eleven stay null.
            if (jsonObject.has("operatorUserId"))
                setOperatorUserId(jsonObject.optString("operatorUserId"));
            if (jsonObject.has("operation"))
                setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("operatorNickname"))
                setOperatorNickname(jsonObject.optString("operatorNickname"));
            if (jsonObject.has("timestamp"))
                setTimestamp(jsonObject.optString("timestamp"));
            if (jsonObject.has("group_icon"))
                setGroup_icon(jsonObject.optString("group_icon"));
            if (jsonObject.has("group_type"))
                setGroup_type(jsonObject.optString("group_type"));
            if (jsonObject.has("group_id"))
                setGroup_id(jsonObject.optString("group_id"));
            if (jsonObject.has("group_name"))
                setGroup_name(jsonObject.optString("group_name"));
            if (jsonObject.has("target_user_id"))
                setTarget_user_id(jsonObject.optString("target_user_id"));
            if (jsonObject.has("target_user_nickname"))
                setTarget_user_nickname(jsonObject.optString("target_user_nickname"));
            if (jsonObject.has("target_user_ids"))
                setTarget_user_ids(jsonObject.optString("target_user_ids"));
            if (jsonObject.has("target_user_nicknames"))
                setTarget_user_nicknames(jsonObject.optString("target_user_nicknames"));
            if (jsonObject.has("user_icon"))
                setUser_icon(jsonObject.optString("user_icon"));

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because has and optString do not.
            // Malformed input is therefore logged and leaves every field null.
            LogUtil.log("GroupNotifyMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        // Nothing written to the Parcel is a file descriptor, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in a fixed order that the Parcel constructor reads back one
        // by one. Adding, removing or reordering a field here needs the same change there, or
        // every later field shifts into the wrong slot.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(this.timestamp);
        dest.writeString(this.group_icon);
        dest.writeString(this.group_type);
        dest.writeString(this.group_id);
        dest.writeString(this.group_name);
        dest.writeString(this.target_user_id);
        dest.writeString(this.target_user_nickname);
        dest.writeString(this.target_user_ids);
        dest.writeString(this.target_user_nicknames);
        dest.writeString(this.user_icon);
    }
    /**
     * Reads fields in exactly the order writeToParcel wrote them. It is protected so that
     * instances rebuilt from a Parcel come through CREATOR.
     */
    protected GroupNotifyMessage(Parcel in) {
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.group_icon = in.readString();
        this.group_type = in.readString();
        this.group_id = in.readString();
        this.group_name = in.readString();
        this.target_user_id = in.readString();
        this.target_user_nickname = in.readString();
        this.target_user_ids = in.readString();
        this.target_user_nicknames = in.readString();
        this.user_icon = in.readString();
    }
    /**
     * Parcelable requires this static field so the framework can rebuild instances and typed
     * arrays. newArray only allocates slots, all of them null.
     */
    public static final Parcelable.Creator<GroupNotifyMessage> CREATOR = new Parcelable.Creator<GroupNotifyMessage>() {
        @Override
        public GroupNotifyMessage createFromParcel(Parcel source) {
            return new GroupNotifyMessage(source);
        }

        @Override
        public GroupNotifyMessage[] newArray(int size) {
            return new GroupNotifyMessage[size];
        }
    };

    /**
     * Returns a fresh empty list, so no text of this message is offered for search.
     */
    @Override
    public List<String> getSearchableWord()
    {
        return new ArrayList<>();
    }

    /**
     * Plain accessors with no validation. The byte-array constructor fills fields through these
     * setters, so logic added to a setter also runs during decoding.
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

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getTarget_user_ids() {
        return target_user_ids;
    }

    public void setTarget_user_ids(String target_user_ids) {
        this.target_user_ids = target_user_ids;
    }

    public String getTarget_user_nicknames() {
        return target_user_nicknames;
    }

    public void setTarget_user_nicknames(String target_user_nicknames) {
        this.target_user_nicknames = target_user_nicknames;
    }
}
