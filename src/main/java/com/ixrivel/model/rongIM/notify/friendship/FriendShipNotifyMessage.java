/*
 * Holds a friendship notice as an IM message body with five string fields, and converts it to and
 * from the forms the messaging library uses. encode writes the fields as JSON keys and returns
 * UTF-8 bytes, and the byte[] constructor parses them back, setting only the keys that are
 * present. writeToParcel and the Parcel constructor copy the same fields in a fixed order. The
 * operation field is meant to hold receive or accept, the two values
 * FriendShipNotifyMessageProvider checks when it builds display text.
 */
package com.ixrivel.model.rongIM.notify.friendship;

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
 * 好友关系通知：好友请求、好友请求已被接受
 */
@MessageTag(value = "EVRARIX:FriendshipNtf", flag = 3)
public class FriendShipNotifyMessage extends MessageContent {

    /**
     * operation为"receive"
     */
    public static final String FRIENDSHIP_OPERATION_RECEIVE = "receive";

    /**
     * operation为"accept"
     */
    public static final String FRIENDSHIP_ACCEPT = "accept";

    // 操作人
    /**
     * 该通知的操作人的userId
     */
    private String operatorUserId;

    /**
     * 该状态可能是如下值<br/>
     * `receive`<br/>
     * `accept`<br/>
     */
    private String operation;

    /**
     * 该通知的操作人的昵称
     */
    private String operatorNickname;

    /**
     * 通知的发送时间
     */
    private String timestamp;

    /**
     * 该通知的操作人的头像
     */
    private String user_icon;


    // ================================================================
    // 基本方法
    // ================================================================

    /**
     * FriendShipNotifyMessage 构造方法。
     *
     * @param operatorUserId   该通知的操作人的userId
     * @param operation        该状态可能是如下值<br/>
     *                         `receive`<br/>
     *                         `accept`<br/>
     * @param operatorNickname 该通知的操作人的昵称
     * @param timestamp        通知的发送时间
     * @param user_icon        该通知的操作人的头像
     */
    public FriendShipNotifyMessage(String operatorUserId, String operation, String operatorNickname,
                                   String timestamp, String user_icon) {
        // Stores the arguments unchecked; a null is allowed and makes encode leave that key out.
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;
    }

    /**
     * 创建实例方法。
     *
     * @param operatorUserId   该通知的操作人的userId
     * @param operation        该状态可能是如下值<br/>
     *                         `receive`<br/>
     *                         `accept`<br/>
     * @param operatorNickname 该通知的操作人的昵称
     * @param timestamp        通知的发送时间
     * @param user_icon        该通知的操作人的头像
     */
    public static FriendShipNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname,
                                                 String timestamp, String user_icon) {
        // A static alias for the five-argument constructor, with the same argument order; every
        // call returns a new instance.
        return new FriendShipNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon);
    }

    /**
     * <p>
     *     对象转换为byte数组
     * </p>
     *
     * @return 消息内容的byte数组
     */
    @Override
    public byte[] encode() {

        // Key names must equal those the byte[] constructor looks up; a key renamed on one side
        // only makes that field decode as null.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value makes put remove the key, so unset fields are absent from the JSON
            // rather than stored as empty strings.
            jsonObject.put("operatorUserId", getOperatorUserId());
            jsonObject.put("operation", getOperation());
            jsonObject.put("operatorNickname", getOperatorNickname());

            jsonObject.put("timestamp", getTimestamp());
            jsonObject.put("user_icon", getUser_icon());
        } catch (Exception e) {
            // On failure the keys already added are still encoded below; the error is only logged.
            LogUtil.log("FriendShipNotifyMessage encode exception : " + e.getMessage());
        }

        try {
            // UTF-8 must be supported on every Java platform, so the null return below is not
            // expected in practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 构造函数。
     *
     * @param data 收到的消息数据。
     */
    public FriendShipNotifyMessage(byte[] data) {

        String jsonStr = null;
        try {
            // Uses the same charset as encode, so non-ASCII nicknames decode intact.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // If parsing throws, none of the setters run and all five fields remain null.
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The has() guards keep absent keys from touching their fields. optString gives text
            // for any value type, so a timestamp sent as a number arrives as its digits.
            if (jsonObject.has("operatorUserId")) {
                setOperatorUserId(jsonObject.optString("operatorUserId"));
            }
            if (jsonObject.has("operation")) {
                setOperation(jsonObject.optString("operation"));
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

        } catch (JSONException e) {
            LogUtil.log("FriendShipNotifyMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        // 0 because only strings are parceled and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel entries are unnamed, so this write order must match the Parcel constructor's read
        // order exactly; writeString accepts null.
        dest.writeString(this.operatorUserId);
        dest.writeString(this.operation);
        dest.writeString(this.operatorNickname);
        dest.writeString(this.timestamp);
        dest.writeString(this.user_icon);
    }

    /**
     * 从Parcel反序列化对象
     */
    protected FriendShipNotifyMessage(Parcel in) {
        // Reads in the same order writeToParcel wrote.
        this.operatorUserId = in.readString();
        this.operation = in.readString();
        this.operatorNickname = in.readString();
        this.timestamp = in.readString();
        this.user_icon = in.readString();
    }

    /**
     * CREATOR is the public static field Android uses to rebuild this Parcelable from a Parcel.
     */
    public static final Creator<FriendShipNotifyMessage> CREATOR = new Creator<FriendShipNotifyMessage>() {
        @Override
        public FriendShipNotifyMessage createFromParcel(Parcel source) {
            return new FriendShipNotifyMessage(source);
        }

        @Override
        public FriendShipNotifyMessage[] newArray(int size) {
            return new FriendShipNotifyMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord() {
        // A new empty list on each call, so this message contributes no searchable words.
        return new ArrayList<>();
    }

    // ================================================================
    // 相关方法
    // ================================================================

    public String getOperatorUserId() {
        // encode and the byte[] constructor go through these accessors, while the Parcel path uses
        // the fields directly.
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
