/*
 * Carries a user notification through RongIM as five string fields: operator ID, operation,
 * operator nickname, timestamp and icon. The fields travel two ways. encode and the byte[]
 * constructor turn them into and out of a UTF-8 JSON object with the same five keys. writeToParcel
 * and the Parcel constructor copy them through an Android Parcel in a fixed order. obtain and the
 * five-argument constructor build an instance for sending, and the byte[] constructor fills fields
 * through the setters.
 */
package com.ixrivel.model.rongIM.notify.user;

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
 * Registers this content with RongIM under the tag "EVRARIX:UserNtf". Sender and receiver must use
 * the same tag string, or the payload will not decode into this class.
 */
@MessageTag(value = "EVRARIX:UserNtf", flag = 3)
public class UserNotifyMessage extends MessageContent {

    /**
     * 操作者ID
     */
    private String operatorUserId;

    /**
     * 通知操作
     */
    private String operation;

    /**
     * 操作者昵称
     */
    private String operatorNickname;

    /**
     * 操作时间
     */
    private String timestamp;

    /**
     * 操作头像
     */
    private String user_icon;

    /**
     * @param operatorUserId   操作者ID
     * @param operation        通知操作
     * @param operatorNickname 操作者昵称
     * @param timestamp        操作时间
     * @param user_icon        操作头像
     */
    public UserNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon) {
        // Each argument is stored as given, null included; encode later drops any null field from
        // the JSON because JSONObject.put removes a key whose value is null.
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
    }

    /**
     * Static factory that only forwards to the five-argument constructor.
     */
    public static UserNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon) {
        return new UserNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon);
    }

    /**
     * 构造函数，传入二进制数组。
     *
     * @param data 构造消息中需要的数据。
     */
    public UserNotifyMessage(byte[] data) {
        // UTF-8 is a charset every Java platform must support, so the catch below is not expected
        // to run.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only when present, so a missing key leaves its field null rather
            // than the empty string optString returns for absent keys.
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
            if (jsonObj.has("user_icon")) {
                setUser_icon(jsonObj.optString("user_icon"));
            }
        } catch (JSONException e) {
            // Setters cannot throw JSONException, so this catch only runs when the text is not a
            // JSON object; the message is then left with all five fields null.
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * 将类信息转换成json，再将json转换成byte数组
     *
     * @return 返回转换后的byte数组
     */
    @Override
    public byte[] encode() {
        // Keys match the names the byte[] constructor looks for, so encoding and then decoding
        // restores the same fields. Example: operation "join" with the other four null encodes to
        // {"operation":"join"}, and decoding that gives back operation "join" with four null
        // fields.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());
            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("user_icon", getUser_icon());
        } catch (Exception e) {
            LogUtil.log("AlbumNotifyMessage encode exception : " + e.getMessage());
        }
        String jsonStr = jsonObj.toString();
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding failed; callers then get null instead of bytes.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // here but not there would put values in the wrong fields on the other side.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(this.timestamp);
        dest.writeString(this.user_icon);
    }

    protected UserNotifyMessage(Parcel in) {
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.user_icon = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserNotifyMessage> CREATOR = new Parcelable.Creator<UserNotifyMessage>() {
        @Override
        public UserNotifyMessage createFromParcel(Parcel source) {
            return new UserNotifyMessage(source);
        }

        @Override
        public UserNotifyMessage[] newArray(int size) {
            return new UserNotifyMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord() {
        // An empty list means this message offers no words for RongIM search.
        return new ArrayList();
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

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
