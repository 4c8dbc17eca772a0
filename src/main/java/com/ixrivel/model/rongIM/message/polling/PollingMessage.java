/*
 * Carries one polling change through the Rong IM message channel: which poll, the operation
 * applied, and who performed it. encode writes the six fields as a UTF-8 JSON object, and the
 * byte[] constructor reads them back by the same keys. writeToParcel and the Parcel constructor
 * move the same fields in a fixed order. The operation string is meant to be one of the
 * POLLING_OPERATION_* constants, which the message provider switches on.
 */
package com.ixrivel.model.rongIM.message.polling;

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
 * The tag value is the message type name carried with each message, so the sending and receiving
 * sides must register the same string.
 */
@MessageTag(value = "EVRARIX:PollingMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)//使用这个，消息可以保存,计入未读消息
public class PollingMessage extends MessageContent {
	/**
	 * polling 创建操作
	 */
	public final static String POLLING_OPERATION_CREATE = "create";

	/**
	 * polling 编辑操作
	 */
	public final static String POLLING_OPERATION_EDIT = "edit";
	
	/**
	 * polling 重新开始操作
	 */
	public final static String POLLING_OPERATION_RESTART = "restart";

	/**
	 * polling 结束操作
	 */
	public final static String POLLING_OPERATION_END = "end";

	/**
	 * polling 删除操作
	 */
	public final static String POLLING_OPERATION_DELETE = "delete";




	/**
	 * Any of these fields may stay null, because decoding only sets a field whose key is present.
	 */
	private String polling_id; // polling id
	private String polling_name;
	private String operation;//操作类型
	private String operatorUserId; //操作人userId
	private String operatorNickname; //操作人昵称
	private String operatorUserIcon;  // 操作人头像


	/**
	 * Leaves every field null; only this class can create such an empty instance.
	 */
	private PollingMessage(){}
	public PollingMessage(String polling_id, String polling_name,String operation, String operatorUserId,String operatorNickname,String operatorUserIcon){
		this.polling_id = polling_id;
		this.polling_name = polling_name;
		this.operation = operation;
		this.operatorUserId = operatorUserId;
		this.operatorNickname = operatorNickname;
		this.operatorUserIcon = operatorUserIcon;
	}

	/**
	 * Static factory with the same argument order as the six-argument constructor.
	 */
	public static PollingMessage obtain(String polling_id, String polling_name, String operation,
										String operatorUserId, String operatorNickname, String operatorUserIcon){
		return new PollingMessage(polling_id, polling_name, operation, operatorUserId, operatorNickname, operatorUserIcon);
	}

	@Override
	public byte[] encode()
	{
		// JSONObject.put with a null value removes the key instead of storing JSON null, so null
		// fields are left out of the payload; on decode, has() is then false and the field stays
		// null.
		JSONObject object = new JSONObject();
		try {
			object.put("polling_id", getPolling_id());
			object.put("polling_name",getPolling_name());
			object.put("operation",getOperation());
			object.put("operatorUserId",getOperatorUserId());
			object.put("operatorNickname",getOperatorNickname());
			object.put("operatorUserIcon",getOperatorUserIcon());
		}catch (Exception e)
		{
			// A failure here is only logged, and any keys added before it are still encoded.
			LogUtil.log("PollingMessage encode exception : "+ e.getMessage());
		}

		String dataString = null;

		try {
			dataString = object.toString();

			// Uses the same charset that the byte[] constructor decodes with.
			return dataString.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 初始化一个 PollingMessage
	 *
	 * @param data
	 */
	public PollingMessage(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		try {
			// Each key is copied only if present; a parse failure is logged and leaves all six
			// fields null, including operation.
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("polling_id"))
				setPolling_id(jsonObj.optString("polling_id"));
			if (jsonObj.has("polling_name"))
				setPolling_name(jsonObj.optString("polling_name"));
			if (jsonObj.has("operation"))
				setOperation(jsonObj.optString("operation"));
			if (jsonObj.has("operatorUserId"))
				setOperatorUserId(jsonObj.optString("operatorUserId"));
			if (jsonObj.has("operatorNickname"))
				setOperatorNickname(jsonObj.optString("operatorNickname"));
			if (jsonObj.has("operatorUserIcon"))
				setOperatorUserIcon(jsonObj.optString("operatorUserIcon"));

		} catch (JSONException e) {
			LogUtil.log("PollingMessage JSONException : "+ e.getMessage());
		}
	}


    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the read order in the Parcel constructor, because Parcel
		// strings are read back by position.
		dest.writeString(this.polling_id);
		dest.writeString(this.polling_name);
		dest.writeString(this.operation);
		dest.writeString(this.operatorUserId);
		dest.writeString(this.operatorNickname);
		dest.writeString(this.operatorUserIcon);
	}

	protected PollingMessage(Parcel in) {
		this.polling_id = in.readString();
		this.polling_name = in.readString();
		this.operation = in.readString();
		this.operatorUserId = in.readString();
		this.operatorNickname = in.readString();
		this.operatorUserIcon = in.readString();
	}

	@Override
	public List<String> getSearchableWord() {
		List<String> values = new ArrayList<>();
		// Only the poll name is offered to message search; the id and operator fields are not
		// searchable.
		values.add(this.polling_name);
		return values;
	}

	/**
	 * Parcelable creator that rebuilds instances through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<PollingMessage> CREATOR = new Parcelable.Creator<PollingMessage>() {
		@Override
		public PollingMessage createFromParcel(Parcel source) {
			return new PollingMessage(source);
		}

		@Override
		public PollingMessage[] newArray(int size) {
			return new PollingMessage[size];
		}
	};
	public String getPolling_id() {
		return this.polling_id;
	}

	public void setPolling_id(String polling_id) {
		this.polling_id = polling_id;
	}

	public String getPolling_name() {
		return this.polling_name;
	}

	public void setPolling_name(String polling_name) {
		this.polling_name = polling_name;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getOperatorUserId() {
		return operatorUserId;
	}

	public void setOperatorUserId(String operatorUserId) {
		this.operatorUserId = operatorUserId;
	}

	public String getOperatorNickname() {
		return operatorNickname;
	}

	public void setOperatorNickname(String operatorNickname) {
		this.operatorNickname = operatorNickname;
	}

	public String getOperatorUserIcon() {
		return operatorUserIcon;
	}

	public void setOperatorUserIcon(String operatorUserIcon) {
		this.operatorUserIcon = operatorUserIcon;
	}
}
