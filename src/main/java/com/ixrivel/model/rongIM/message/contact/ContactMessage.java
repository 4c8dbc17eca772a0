/*
 * Custom chat message content carrying one contact, a user id and a nickname. It is converted to
 * and from UTF-8 JSON bytes for sending, and to and from a Parcel for passing between components.
 * The obtain factory and the public constructor build an outgoing message. encode produces the
 * wire bytes and the byte-array constructor rebuilds a message from them, while writeToParcel
 * pairs with the Parcel constructor through CREATOR. Both conversions carry the same two fields,
 * so a new field must be added to encode, the byte-array constructor, writeToParcel and the Parcel
 * constructor together.
 */
package com.ixrivel.model.rongIM.message.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "EVRARIX:ContactMsg", flag = 3)
public class ContactMessage extends MessageContent {

    private String userId;
    private String userNickname;

    private ContactMessage() {
    }

    public ContactMessage(String userId, String userNickname) {
        this.userId = userId;
        this.userNickname = userNickname;
    }

    public static ContactMessage obtain(String userId, String userNickname) {
        return new ContactMessage(userId, userNickname);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // In org.json, putting a null value removes the key, so a null id or nickname is left
            // out of the JSON and the decoding constructor then leaves that field null.
            jsonObj.put("userId", getUserId());
            jsonObj.put("userNickname", getUserNickname());
        } catch (Exception e) {
            LogUtil.log("ContactMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ContactMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each key is checked with has first, so a missing key keeps the field null instead of
            // becoming the empty string that optString would return.
            if (jsonObject.has("userId")) {
                setUserId(jsonObject.optString("userId"));
            }

            if (jsonObject.has("userNickname")) {
                setUserNickname(jsonObject.optString("userNickname"));
            }
        } catch (JSONException e) {
            LogUtil.log("ContactMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * 将对象的数据写入 Parcel。
     *
     * @param dest  向传递数据的 Parcel。
     * @param flags 对象如何写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are read back by position, so this write order must match the read order
        // in the Parcel constructor: id first, then nickname.
        dest.writeString(userId);
        dest.writeString(userNickname);
    }

    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {

        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    /**
     * 描述包含在此 Parcelable 对象的编组表示中的特殊对象类型。
     *
     * @return 一个位掩码，表示此 Parcelable 对象实例中存在的特殊对象类型集。
     */
    @Override
    public int describeContents() {
        return 0;
    }


    protected ContactMessage(Parcel in) {
        userId = in.readString();
        userNickname = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
