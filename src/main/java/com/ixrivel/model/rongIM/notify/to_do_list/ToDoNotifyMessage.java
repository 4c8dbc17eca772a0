package com.ixrivel.model.rongIM.notify.to_do_list;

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
 * The tag value is the type name the IM library uses to match received messages to this class, so
 * sender and receiver must use the same string.
 */
@MessageTag(value = "EVRARIX:TodoListNtf", flag = 3)
public class ToDoNotifyMessage extends MessageContent {

    public static final String TO_DO_LIST_ACCEPT = "accept";
    public static final String TO_DO_LIST_REJECT = "reject";
    public static final String TO_DO_LIST_EDIT = "edit";
    public static final String TO_DO_LIST_DELETE = "delete";
    public static final String TO_DO_LIST_COMPLETE = "complete";

    private String operatorUserId;
    private String operation;
    private String operatorNickname;
    private String timestamp;
    private String todo_list_id;
    private String todo_list_name;
    private String user_icon;

    /**
     * Parameter order differs from field order: timestamp is the sixth argument but is stored
     * fourth. All seven are Strings, so swapped arguments still compile.
     */
    public ToDoNotifyMessage(String operatorUserId, String operation, String operatorNickname, String todo_list_id, String todo_list_name, String timestamp, String user_icon) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.todo_list_id = todo_list_id;
        this.todo_list_name = todo_list_name;
        this.user_icon = user_icon;
    }

    /**
     * Factory with the constructor's argument order; each call returns a new instance.
     */
    public static ToDoNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String todo_list_id, String todo_list_name, String timestamp, String user_icon) {
        return new ToDoNotifyMessage(operatorUserId, operation, operatorNickname, todo_list_id, todo_list_name, timestamp, user_icon);
    }

    /**
     * Writes the seven fields as one JSON object, using the key names the byte[] constructor
     * reads. JSONObject.put with a null value removes the key instead of storing JSON null. A null
     * field is therefore absent from the output, and decoding leaves that field null again.
     */
    @Override
    public byte[] encode() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("operatorUserId", getOperatorUserId());
            obj.put("operation", getOperation());
            obj.put("operatorNickname", getOperatorNickname());
            obj.put("timestamp", getTimestamp());
            obj.put("todo_list_id", getTodo_list_id());
            obj.put("todo_list_name", getTodo_list_name());
            obj.put("user_icon", getUser_icon());
        } catch (Exception e) {
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }
        try {
            return obj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds a message from bytes made by encode. Each field is set only when its key exists, so
     * a missing key leaves that field null. A JSONException from malformed text is logged and not
     * rethrown, which leaves the fields not yet set as null.
     */
    public ToDoNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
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
            if (jsonObj.has("todo_list_id")) {
                setTodo_list_id(jsonObj.optString("todo_list_id"));
            }
            if (jsonObj.has("todo_list_name")) {
                setTodo_list_name(jsonObj.optString("todo_list_name"));
            }
            if (jsonObj.has("user_icon")) {
                setUser_icon(jsonObj.optString("user_icon"));
            }
        } catch (JSONException e) {
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * Parcelable requires this. It hands the Parcel to the protected constructor, which reads
     * fields in the order writeToParcel wrote them.
     */
    public static final Creator<ToDoNotifyMessage> CREATOR = new Creator<ToDoNotifyMessage>() {

        @Override
        public ToDoNotifyMessage createFromParcel(Parcel source) {
            return new ToDoNotifyMessage(source);
        }

        @Override
        public ToDoNotifyMessage[] newArray(int size) {
            return new ToDoNotifyMessage[size];
        }
    };

    /**
     * Returns a new empty list on each call, so no text from this message is offered for search.
     */
    @Override
    public List<String> getSearchableWord() {
        return new ArrayList<>();
    }

    /**
     * The Parcel constructor reads these seven strings back by position. Any added, removed or
     * reordered field needs the same change there, or the values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(todo_list_id);
        dest.writeString(todo_list_name);
        dest.writeString(user_icon);
    }

    protected ToDoNotifyMessage(Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        todo_list_id = in.readString();
        todo_list_name = in.readString();
        user_icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getTodo_list_id() {
        return todo_list_id;
    }

    public void setTodo_list_id(String todo_list_id) {
        this.todo_list_id = todo_list_id;
    }

    public String getTodo_list_name() {
        return todo_list_name;
    }

    public void setTodo_list_name(String todo_list_name) {
        this.todo_list_name = todo_list_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
