/*
 * Carries an approval notice for an event (a request, acceptance or rejection) as a custom IM
 * message. It records who acted plus the event's type, id, name and banner URL. encode() and the
 * byte[] constructor map its nine string fields to UTF-8 JSON and back. writeToParcel and the
 * Parcel constructor copy the same nine fields positionally for Android IPC. A field left null is
 * omitted from the JSON and comes back null after decoding.
 */
package com.ixrivel.model.rongIM.notify.approval;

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
 * Received messages under this object name are rebuilt through the byte[] constructor.
 */
@MessageTag(value = "EVRARIX:ApprovalNtf", flag = 3)
public class ApprovalNotifyMessage extends MessageContent {
    /**
     * The provider switches on these three exact strings. For any other operation value it shows
     * empty text.
     */
    public static final String APPROVAL_REQUEST = "request";
    public static final String APPROVAL_REJECT = "reject";
    public static final String APPROVAL_ACCEPT = "accept";

    private String operatorUserId;
    private String operation;
    private String operatorNickname;

    private String timestamp;
    private String user_icon;
    private String event_type;
    private String event_id;
    private String event_name;
    private String event_banner_url;

    /**
     * Unlike the album message, the parameter order here matches both the field order and the
     * parcel order.
     */
    public ApprovalNotifyMessage(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon,
                                 String event_type, String event_id, String event_name, String event_banner_url) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.operatorNickname = operatorNickname;
        this.timestamp = timestamp;
        this.user_icon = user_icon;

        this.event_type = event_type;
        this.event_id = event_id;
        this.event_name = event_name;
        this.event_banner_url = event_banner_url;
    }

    public static ApprovalNotifyMessage obtain(String operatorUserId, String operation, String operatorNickname, String timestamp, String user_icon,
                                               String event_type, String event_id, String event_name, String event_banner_url) {
        return new ApprovalNotifyMessage(operatorUserId, operation, operatorNickname, timestamp, user_icon,
                event_type, event_id, event_name, event_banner_url);
    }

    /**
     * Any of the nine fields that is null is left out of the JSON, because org.json's put() with a
     * null value removes the key. A failure while building is logged, and the partly filled object
     * is still serialized.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject ();

        try {
            jsonObj.put("operatorUserId", getOperatorUserId());
            jsonObj.put("operation", getOperation());
            jsonObj.put("operatorNickname", getOperatorNickname());

            jsonObj.put("timestamp", getTimestamp());
            jsonObj.put("user_icon", getUser_icon());

            jsonObj.put("event_type", getEvent_type());
            jsonObj.put("event_id", getEvent_id());
            jsonObj.put("event_name", getEvent_name());
            jsonObj.put("event_banner_url", getEvent_banner_url());
        } catch (Exception e) {
            LogUtil.log("ApprovalNotifyMessage encode exception : "+ e.getMessage());
        }

        try {
            // UTF-8 must exist on every Java platform, so the null return after the catch is only
            // hit if getBytes throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the JSON written by encode(). Each field is set only when its key is present;
     * otherwise it keeps its default of null.
     */
    public ApprovalNotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String (data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // If parsing fails, the JSONException is logged and the object stays with every field
        // null. The constructor itself does not throw for bad JSON.
        try {
            JSONObject jsonObject = new JSONObject (jsonStr);
            // Checking has() before optString keeps a missing key as null rather than turning it
            // into an empty string.
            if (jsonObject.has("operatorUserId"))
                this.setOperatorUserId(jsonObject.optString("operatorUserId"));
            if (jsonObject.has("operation"))
                this.setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("operatorNickname"))
                this.setOperatorNickname(jsonObject.optString("operatorNickname"));
            if (jsonObject.has("timestamp"))
                this.setTimestamp(jsonObject.optString("timestamp"));
            if (jsonObject.has("user_icon"))
                this.setUser_icon(jsonObject.optString("user_icon"));

            // The event fields are decoded the same way as the operator fields. A notice without
            // event keys decodes with null event values, and the provider then formats a literal
            // "null" for the event name.
            if (jsonObject.has("event_type"))
                this.setEvent_type(jsonObject.optString("event_type"));
            if (jsonObject.has("event_id"))
                this.setEvent_id(jsonObject.optString("event_id"));
            if (jsonObject.has("event_name"))
                this.setEvent_name(jsonObject.optString("event_name"));
            if (jsonObject.has("event_banner_url"))
                this.setEvent_banner_url(jsonObject.optString("event_banner_url"));

        } catch (JSONException e) {
            LogUtil.log("ApprovalNotifyMessage JSONException : " + e.getMessage());
        }
    }


    /**
     * Reader读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模版的方式，继承类名通过模版参数传入。
     * 为了能够实现模版参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例
     */
    public static final Creator<ApprovalNotifyMessage> CREATOR = new Creator<ApprovalNotifyMessage>() {

        @Override
        public ApprovalNotifyMessage createFromParcel(Parcel source) {
            return new ApprovalNotifyMessage(source);
        }

        @Override
        public ApprovalNotifyMessage[] newArray(int size) {
            return new ApprovalNotifyMessage[size];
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
        // Writes all nine strings positionally. The order must stay identical to the reads in the
        // Parcel constructor, since a Parcel carries no field names.
        dest.writeString(operatorUserId);
        dest.writeString(operation);
        dest.writeString(operatorNickname);
        dest.writeString(timestamp);
        dest.writeString(user_icon);
        dest.writeString(event_type);
        dest.writeString(event_id);
        dest.writeString(event_name);
        dest.writeString(event_banner_url);
    }
    /**
     * Called by CREATOR. It reads the nine strings in exactly the order writeToParcel wrote them,
     * so both methods must be changed together.
     */
    protected ApprovalNotifyMessage (Parcel in) {
        operatorUserId = in.readString();
        operation = in.readString();
        operatorNickname = in.readString();

        timestamp = in.readString();
        user_icon = in.readString();

        event_type = in.readString();
        event_id = in.readString();
        event_name = in.readString();
        event_banner_url = in.readString();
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

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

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

    public String getEvent_banner_url() {
        return event_banner_url;
    }

    public void setEvent_banner_url(String event_banner_url) {
        this.event_banner_url = event_banner_url;
    }
}
