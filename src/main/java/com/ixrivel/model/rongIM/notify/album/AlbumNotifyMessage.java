/*
 * Carries an album change notice (who did what to which album) as a custom IM message, in two
 * forms. encode() and the byte[] constructor turn it into UTF-8 JSON and back. writeToParcel and
 * the Parcel constructor copy it across Android processes. Both forms move the same seven string
 * fields, and the getters and setters are the only access the encoders and the display provider
 * use. Fields start out null, and a field that is null on encode is still null after decode.
 */
package com.ixrivel.model.rongIM.notify.album;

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
 * The tag value is the object name this content is sent under. Received messages carrying it are
 * rebuilt through the byte[] constructor.
 */
@MessageTag(value = "EVRARIX:AlbumNtf", flag = 3)
public class AlbumNotifyMessage extends MessageContent {
    /**
     * These five strings are the only operation values the provider renders. Any other value,
     * including a misspelt one, shows as empty text.
     */
    public static final String ALBUM_CREATE = "create";
    public static final String ALBUM_DELETE = "delete";
    public static final String ALBUM_ADD_FILE = "add_file";
    public static final String ALBUM_DELETE_FILE = "delete_file";
    public static final String ALBUM_EDIT = "edit";

    private String operatorUserId;
    private String operation;
    private String operatorNickname;

    private String timestamp;
    private String album_id;
    private String album_name;
    private String user_icon;

    /**
     * Argument order here differs from field order: timestamp comes after album_id and album_name.
     * Positional callers must follow this signature, not the field list.
     */
    public AlbumNotifyMessage(String operatorUserId, String operation, String operatorNickname, String album_id, String album_name, String timestamp, String user_icon) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.album_id = album_id;
        this.album_name = album_name;
        this.user_icon = user_icon;
    }

    public static AlbumNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String album_id, String album_name, String timestamp, String user_icon) {
        return new AlbumNotifyMessage(operatorUserId, operation, operatorNickname, album_id, album_name, timestamp, user_icon);
    }

    /**
     * With org.json, put() with a null value removes the key instead of writing JSON null. So null
     * fields are simply absent from the output, and the decoder's has() checks then leave them
     * null. If put() fails, the error is logged and whatever was added so far is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject ();

        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());

            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("album_id", getAlbum_id());
            jsonObj.put("album_name", getAlbum_name());
            jsonObj.put("user_icon", getUser_icon());

        } catch (Exception e) {
            LogUtil.log("AlbumNotifyMessage encode exception : "+ e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support. The null return below is only
            // reached if getBytes throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the message from the bytes produced by encode(). A key missing from the JSON leaves
     * its field null.
     */
    public AlbumNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String (data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // If the text is not valid JSON, the exception is logged and every field stays null.
            // No exception reaches the caller.
            JSONObject jsonObject = new JSONObject (jsonStr);
            // The has() guards keep absent keys as null. Without them, optString would store an
            // empty string and the fields could no longer be told apart from real empty values.
            if (jsonObject.has("operatorUserId"))
                this.setOperatorUserId(jsonObject.optString("operatorUserId"));
            if (jsonObject.has("operation"))
                this.setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("operatorNickname"))
                this.setOperatorNickname(jsonObject.optString("operatorNickname"));
            if (jsonObject.has("timestamp"))
                this.setTimestamp(jsonObject.optString("timestamp"));
            if (jsonObject.has("album_id"))
                this.setAlbum_id(jsonObject.optString("album_id"));
            if (jsonObject.has("album_name"))
                this.setAlbum_name(jsonObject.optString("album_name"));
            if (jsonObject.has("user_icon"))
                this.setUser_icon(jsonObject.optString("user_icon"));
        } catch (JSONException e) {
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }


    /**
     * Reader读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模版的方式，继承类名通过模版参数传入。
     * 为了能够实现模版参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例
     */
    public static final Creator<AlbumNotifyMessage> CREATOR = new Creator<AlbumNotifyMessage>() {

        @Override
        public AlbumNotifyMessage createFromParcel(Parcel source) {
            return new AlbumNotifyMessage(source);
        }

        @Override
        public AlbumNotifyMessage[] newArray(int size) {
            return new AlbumNotifyMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     * @param dest 对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written positionally with no names. The Parcel constructor below must read
        // the same seven fields in exactly this order, or values land in the wrong fields.
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(album_id);
        dest.writeString(album_name);
        dest.writeString(user_icon);
    }
    /**
     * Used by CREATOR. It mirrors writeToParcel field for field, so any field added to one must be
     * added to the other at the same position.
     */
    protected AlbumNotifyMessage (Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();

        timestamp = in.readString();
        album_id = in.readString();
        album_name = in.readString();
        user_icon = in.readString();
    }


    @Override
    public List<String> getSearchableWord() {
        return new ArrayList<>();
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

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
