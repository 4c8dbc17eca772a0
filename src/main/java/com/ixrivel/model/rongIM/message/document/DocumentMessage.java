/*
 * Custom chat message content describing a shared document by URL and display name. It is encoded
 * to UTF-8 JSON bytes for transport and written to a Parcel for passing within the app. Outgoing
 * messages come from obtain or the two-string constructor. Received ones are rebuilt by the
 * byte-array constructor, and Parcel copies are made by CREATOR through the Parcel constructor.
 * getSearchableWord exposes the name for message search.
 */
package com.ixrivel.model.rongIM.message.document;

import android.os.Parcel;

import com.ixrivel.helper.util.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "EVRARIX:DocumentMsg", flag = 3)
public class DocumentMessage extends MessageContent {

    private String documentUrl;
    private String documentName;

    private DocumentMessage() {
    }

    public DocumentMessage(String documentUrl, String documentName) {
        this.documentUrl = documentUrl;
        this.documentName = documentName;
    }

    public static DocumentMessage obtain(String documentUrl, String documentName) {
        return new DocumentMessage(documentUrl, documentName);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // A null URL or name is dropped from the JSON, because org.json removes a key whose
            // value is null; the decoder then leaves that field null.
            jsonObj.put("documentUrl", getDocumentUrl());
            jsonObj.put("documentName", getDocumentName());
        } catch (Exception e) {
            LogUtil.log("InvitationMessage encode exception : " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DocumentMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // has is checked before optString, so an absent key keeps the field null instead of
            // setting it to the empty string.
            if (jsonObject.has("documentUrl")) {
                setDocumentUrl(jsonObject.optString("documentUrl"));
            }

            if (jsonObject.has("documentName")) {
                setDocumentName(jsonObject.optString("documentName"));
            }
        } catch (JSONException e) {
            LogUtil.log("CustomImageMessage JSONException : " + e.getMessage());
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
        // The write order must mirror the reads in the Parcel constructor: URL first, then name.
        dest.writeString(documentUrl);
        dest.writeString(documentName);
    }

    public static final Creator<DocumentMessage> CREATOR = new Creator<DocumentMessage>() {

        @Override
        public DocumentMessage createFromParcel(Parcel source) {
            return new DocumentMessage(source);
        }

        @Override
        public DocumentMessage[] newArray(int size) {
            return new DocumentMessage[size];
        }
    };

    protected DocumentMessage(Parcel in) {
        documentUrl = in.readString();
        documentName = in.readString();
    }

    /**
     * 设置消息的可检索的关键字
     *
     * @return 消息中可检索的字符
     */
    @Override
    public List<String> getSearchableWord() {
        // Only the document name is made searchable, not the URL; a null name is still added,
        // which gives a one-element list holding null.
        List<String> result = new ArrayList<>();
        result.add(documentName);
        return result;
    }

    /**
     * 描述包含在此 Parcelable 对象的编组表示中的特殊对象类型。
     *
     * @return 一个位掩码，表示此 Parcelable 对象实例中存在的特殊对象类型集。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }
}
