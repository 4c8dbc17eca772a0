package com.ixrivel.model.rongIM.notify.to_do_list_alarm;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "EVRARIX:TodoListAlarm", flag = 3)
public class ToDoAlarmNotifyMessage extends MessageContent {

    private String operatorUserId;
    private String operation;
    private String operatorNickname;
    private String timestamp;
    private String todo_list_id;
    private String todo_list_name;
    private String todo_list_alarm;

    public ToDoAlarmNotifyMessage(String operatorUserId, String operation, String operatorNickname, String todo_list_id, String todo_list_name, String timestamp, String todo_list_alarm) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.todo_list_id = todo_list_id;
        this.todo_list_name = todo_list_name;
        this.todo_list_alarm = todo_list_alarm;
    }

    /**
     * Factory with the constructor's argument order; each call returns a new instance.
     */
    public static ToDoAlarmNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String todo_list_id, String todo_list_name, String timestamp, String todo_list_alarm) {
        return new ToDoAlarmNotifyMessage(operatorUserId, operation, operatorNickname, todo_list_id, todo_list_name, timestamp, todo_list_alarm);
    }

    /**
     * Writes the seven fields as one JSON object whose keys match those the byte[] constructor
     * checks. JSONObject.put with a null value removes the key, so a null field is left out and
     * decodes back to null.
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
            obj.put("todo_list_alarm", getTodo_list_alarm());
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
     * Rebuilds a message from bytes made by encode. Each setter runs only when its key is present,
     * so missing keys leave fields null. A JSONException from malformed text is logged and not
     * rethrown, so the fields not yet set stay null.
     */
    public ToDoAlarmNotifyMessage(byte[] data) {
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
            if (jsonObj.has("todo_list_alarm")) {
                setTodo_list_alarm(jsonObj.optString("todo_list_alarm"));
            }
        } catch (JSONException e) {
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * Parcelable requires this. It hands the Parcel to the protected constructor, which reads
     * fields in the order writeToParcel wrote them.
     */
    public static final Creator<ToDoAlarmNotifyMessage> CREATOR = new Creator<ToDoAlarmNotifyMessage>() {

        @Override
        public ToDoAlarmNotifyMessage createFromParcel(Parcel source) {
            return new ToDoAlarmNotifyMessage(source);
        }

        @Override
        public ToDoAlarmNotifyMessage[] newArray(int size) {
            return new ToDoAlarmNotifyMessage[size];
        }
    };

    /**
     * Returns a new empty list on each call, so nothing in this message is offered for search.
     */
    @Override
    public List<String> getSearchableWord() {
        return new ArrayList<>();
    }

    /**
     * The Parcel constructor reads these seven strings back by position. Adding, removing or
     * reordering one here needs the same change there, or later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(todo_list_id);
        dest.writeString(todo_list_name);
        dest.writeString(todo_list_alarm);
    }

    protected ToDoAlarmNotifyMessage(Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();
        timestamp = in.readString();
        todo_list_id = in.readString();
        todo_list_name = in.readString();
        todo_list_alarm = in.readString();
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

    public String getTodo_list_alarm() {
        return todo_list_alarm;
    }

    public void setTodo_list_alarm(String todo_list_alarm) {
        this.todo_list_alarm = todo_list_alarm;
    }
}
