/*
 * Defines a RongIM message content that carries a reply: the reply text plus the UId, sender ID,
 * type and JSON content of the message being replied to. encode writes the five string fields as a
 * UTF-8 JSON object, and the byte[] constructor reads them back, setting only the keys that are
 * present. writeToParcel and the Parcel constructor copy the same five fields in one fixed order,
 * and CREATOR uses that constructor to rebuild instances. Only the reply text is offered for
 * message search.
 */
package com.ixrivel.model.rongIM.message.reply;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

// MessageTag.ISCOUNTED  发送方不计入未读数，接收方计入未读数
@MessageTag(value = "EVRARIX:ReplyMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReplyMessage extends MessageContent {
    /**
     * ReplyMessageProvider posts this UId in a ScrollToMessageEvent when the item is tapped.
     */
    private String replyMsgUId; // 回复的消息的 UId;
    private String replyMsgSenderUserId; // 回复的消息的发送人的 ID
    /**
     * ReplyMessageProvider parses this JSON into the class chosen by replyMsgType, so the two
     * fields must describe the same message.
     */
    private String replyMsgContentJsonString; // 回复的消息的内容 json;
    /**
     * Compared by exact string in ReplyMessageProvider.bindView, for example "RC:TxtMsg" or
     * "EVRARIX:ImageMsg".
     */
    private String replyMsgType; // 回复的消息的 type;
    private String content; // 回复文本的消息;

    /**
     * Leaves every field null until the setters are called.
     */
    public ReplyMessage() {
    }

    public ReplyMessage(String replyMsgUId, String replyMsgSenderUserId, String replyMsgContentJsonString, String replyMsgType, String content) {
        this.replyMsgUId = replyMsgUId;
        this.replyMsgSenderUserId = replyMsgSenderUserId;
        this.replyMsgContentJsonString = replyMsgContentJsonString;
        this.replyMsgType = replyMsgType;
        this.content = content;
    }

    /**
     * Static factory with the same argument order as the five-argument constructor.
     */
    public static ReplyMessage obtain(String replyMsgUId, String replyMsgSenderUserId, String replyMsgContentJsonString, String replyMsgType , String content) {
        return new ReplyMessage(replyMsgUId, replyMsgSenderUserId, replyMsgContentJsonString, replyMsgType, content);
    }

    @Override

    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null, so null fields are left
        // out of the JSON and stay null after decoding.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("replyMsgUId", getReplyMsgUId());

            jsonObj.put("replyMsgSenderUserId", getReplyMsgSenderUserId());

            jsonObj.put("replyMsgContentJsonString", getReplyMsgContentJsonString());

            jsonObj.put("replyMsgType", getReplyMsgType());

            jsonObj.put("content", getContent());
        } catch (Exception e) {
            LogUtil.print("ReplyMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 charset is unsupported; callers then get null instead of
        // bytes.
        return null;
    }

    /**
     * Rebuilds a message from the bytes produced by encode.
     */
    public ReplyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each key is checked first, so a missing key leaves its field null rather than the
            // empty string optString would give.
            if (jsonObject.has("replyMsgUId")) {
                this.setReplyMsgUId(jsonObject.optString("replyMsgUId"));
            }

            if (jsonObject.has("replyMsgSenderUserId")) {
                this.setReplyMsgSenderUserId(jsonObject.optString("replyMsgSenderUserId"));
            }

            if (jsonObject.has("replyMsgContentJsonString")) {
                this.setReplyMsgContentJsonString(jsonObject.optString("replyMsgContentJsonString"));
            }

            if (jsonObject.has("replyMsgType")) {
                this.setReplyMsgType(jsonObject.optString("replyMsgType"));
            }

            if (jsonObject.has("content")) {
                this.setContent(jsonObject.optString("content"));
            }
        } catch (JSONException e) {
            LogUtil.print("CustomImageMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; reordering
        // either side swaps field values.
        dest.writeString(this.replyMsgUId);
        dest.writeString(this.replyMsgSenderUserId);
        dest.writeString(this.replyMsgContentJsonString);
        dest.writeString(this.replyMsgType);
        dest.writeString(this.content);
    }

    protected ReplyMessage(Parcel in) {
        this.replyMsgUId = in.readString();
        this.replyMsgSenderUserId = in.readString();
        this.replyMsgContentJsonString = in.readString();
        this.replyMsgType = in.readString();
        this.content = in.readString();
    }

    // 将 "[/uXXXX]" 形式的表情编码替换为对应的 unicode 字符
    private String getEmotion(String string) {
        Pattern pattern=Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m=pattern.matcher(string);
        StringBuffer sb=new StringBuffer();
        while (m.find()){
            m.appendReplacement(sb,String.valueOf(Character.toChars(Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 返回存储用于搜索消息的的字段，比如转换文件消息中文本内容。
     *
     * @return 返回存储用于搜索消息的的字段.
     */
    @Override
    public List<String> getSearchableWord() {
        // Holds one entry, the reply text, which is null when content was never set.
        List<String> words = new ArrayList<String>();
        words.add(content);
        return words;
    }

    public String getReplyMsgUId() {
        return replyMsgUId;
    }

    public void setReplyMsgUId(String replyMsgUId) {
        this.replyMsgUId = replyMsgUId;
    }

    public String getReplyMsgSenderUserId() {
        return replyMsgSenderUserId;
    }

    public void setReplyMsgSenderUserId(String replyMsgSenderUserId) {
        this.replyMsgSenderUserId = replyMsgSenderUserId;
    }

    public String getReplyMsgContentJsonString() {
        return replyMsgContentJsonString;
    }

    public void setReplyMsgContentJsonString(String replyMsgContentJsonString) {
        this.replyMsgContentJsonString = replyMsgContentJsonString;
    }

    public String getReplyMsgType() {
        return replyMsgType;
    }

    public void setReplyMsgType(String replyMsgType) {
        this.replyMsgType = replyMsgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Lets Android rebuild a ReplyMessage from a Parcel via the protected Parcel constructor.
     */
    public static final Creator<ReplyMessage> CREATOR = new Creator<ReplyMessage>() {
        @Override
        public ReplyMessage createFromParcel(Parcel source) {
            return new ReplyMessage(source);
        }

        @Override
        public ReplyMessage[] newArray(int size) {
            return new ReplyMessage[size];
        }
    };
}
