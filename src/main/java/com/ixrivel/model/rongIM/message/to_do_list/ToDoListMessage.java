/*
 * Wraps a reference to a to-do list, its id and name, as a RongIM message content. The content is
 * encoded to UTF-8 JSON for sending, decoded from those bytes on receipt, and copied field by
 * field through a Parcel. The name is also the message's only search word.
 */
package com.ixrivel.model.rongIM.message.to_do_list;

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

@MessageTag(value = "EVRARIX:TodoMsg", flag = 3)
public class ToDoListMessage extends MessageContent {
    private String todo_list_id;
    private String todo_list_name;

    private ToDoListMessage() {}

    public ToDoListMessage(String todo_list_id, String todo_list_name) {
        this.todo_list_id = todo_list_id;
        this.todo_list_name = todo_list_name;
    }

    public static ToDoListMessage obtain(String todo_list_id, String todo_list_name) {
        ToDoListMessage model = new ToDoListMessage(todo_list_id, todo_list_name);

        return model;
    }

    /**
     * A null id or name is left out of the JSON, since org.json's put removes the key for a null
     * value, and decoding then leaves that field null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("todo_list_id", this.getTodo_list_id());
            jsonObj.put("todo_list_name", this.getTodo_list_name());
        } catch (Exception e) {
            LogUtil.log("ToDoListMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each key is applied only if present, so a missing one leaves its field null. A payload that
     * fails to parse leaves both fields null and is only logged.
     */
    public ToDoListMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("todo_list_id"))
                this.setTodo_list_id(jsonObj.optString("todo_list_id"));
            if (jsonObj.has("todo_list_name"))
                this.setTodo_list_name(jsonObj.optString("todo_list_name"));
        } catch (JSONException e) {
            LogUtil.log("ToDoListMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * The id is written before the name, and the Parcel constructor reads them in that same order;
     * the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.todo_list_id);
        dest.writeString(this.todo_list_name);
    }

    protected ToDoListMessage(Parcel in) {
        this.todo_list_id = in.readString();
        this.todo_list_name = in.readString();
    }

    public static final Parcelable.Creator<ToDoListMessage> CREATOR = new Parcelable.Creator<ToDoListMessage>() {
        @Override
        public ToDoListMessage createFromParcel(Parcel source) {
            return new ToDoListMessage(source);
        }

        @Override
        public ToDoListMessage[] newArray(int size) {
            return new ToDoListMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the list name as the single searchable word; if the name was never set, the list holds
     * one null entry.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>();
        list.add(todo_list_name);
        return list;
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
}
