/*
 * Defines a chat message content type for a ticket transfer, holding a ticket name, a display
 * price text, a transfer record id, an event type and an event id, all as strings. encode writes
 * them as UTF-8 JSON and the byte-array constructor reads them back. writeToParcel and the Parcel
 * constructor, reached through CREATOR, carry the same five fields in a fixed order. The ticket
 * name serves as the search word here and as the summary and title in the provider. The provider
 * parses the record id, event type and event id as numbers, so those must hold decimal text.
 */
package com.ixrivel.model.rongIM.message.ticket;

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

/*
  message:
   {
       "ticket_name": String
       "ticket_display_price_str": String
       "ticket_transfer_record_id": String
       "event_type": String
       "event_id": String
   }
 */

@MessageTag(value = "EVRARIX:TicketTransferMsg", flag = 3)
public class TicketTransferMessage extends MessageContent {

    /**
     * Every field is a plain string, even where a number is needed: TicketTransferMessageProvider
     * parses ticket_transfer_record_id and event_type as int and event_id as long when a bubble is
     * tapped.
     */
    private String ticket_name;
    private String ticket_display_price_str;
    private String ticket_transfer_record_id;
    private String event_type;
    private String event_id;

    /**
     * Because this constructor is private, outside code creates instances only through the
     * five-argument constructor, obtain, the byte array or the Parcel.
     */
    private TicketTransferMessage() {
    }

    public TicketTransferMessage(String ticket_name, String ticket_display_price_str, String ticket_transfer_record_id, String event_type, String event_id) {
        this.ticket_name = ticket_name;
        this.ticket_display_price_str = ticket_display_price_str;
        this.ticket_transfer_record_id = ticket_transfer_record_id;
        this.event_type = event_type;
        this.event_id = event_id;
    }

    /**
     * The arguments go in the order name, price text, record id, event type, event id. All five
     * are strings, so swapping two of them still compiles.
     */
    public static TicketTransferMessage obtain(String ticket_name, String ticket_display_price_str, String ticket_transfer_record_id, String event_type, String event_id) {
        return new TicketTransferMessage(ticket_name, ticket_display_price_str, ticket_transfer_record_id, event_type, event_id);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The JSON keys match the field names one to one. A null value makes put drop the key,
            // and decoding then leaves that field null.
            jsonObj.put("ticket_name", getTicket_name());
            jsonObj.put("ticket_display_price_str", getTicket_display_price_str());
            jsonObj.put("ticket_transfer_record_id", getTicket_transfer_record_id());
            jsonObj.put("event_type", getEvent_type());
            jsonObj.put("event_id", getEvent_id());
        } catch (Exception e) {
            LogUtil.log("TicketTransferMessage encode exception : " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is unsupported.
        return null;
    }

    public TicketTransferMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Each key is read only if present, so a missing key leaves its field null. A JSON
            // parse failure is logged below and leaves all five fields null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("ticket_name"))
                setTicket_name(jsonObj.optString("ticket_name"));
            if (jsonObj.has("ticket_display_price_str"))
                setTicket_display_price_str(jsonObj.optString("ticket_display_price_str"));
            if (jsonObj.has("ticket_transfer_record_id"))
                setTicket_transfer_record_id(jsonObj.optString("ticket_transfer_record_id"));
            if (jsonObj.has("event_type"))
                setEvent_type(jsonObj.optString("event_type"));
            if (jsonObj.has("event_id"))
                setEvent_id(jsonObj.optString("event_id"));

        } catch (JSONException e) {
            LogUtil.log("TicketTransferMessage JSONException : " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes must stay in the same order as the five reads in the Parcel
        // constructor. A Parcel has no field names, so a reorder would silently shift values, for
        // example putting the price text into ticket_name.
        dest.writeString(this.ticket_name);
        dest.writeString(this.ticket_display_price_str);
        dest.writeString(this.ticket_transfer_record_id);
        dest.writeString(this.event_type);
        dest.writeString(this.event_id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected TicketTransferMessage(Parcel in) {
        this.ticket_name = in.readString();
        this.ticket_display_price_str = in.readString();
        this.ticket_transfer_record_id = in.readString();
        this.event_type = in.readString();
        this.event_id = in.readString();
    }

    public static final Parcelable.Creator<TicketTransferMessage> CREATOR = new Parcelable.Creator<TicketTransferMessage>() {
        @Override
        public TicketTransferMessage createFromParcel(Parcel source) {
            return new TicketTransferMessage(source);
        }

        @Override
        public TicketTransferMessage[] newArray(int size) {
            return new TicketTransferMessage[size];
        }
    };

    @Override
    public List<String> getSearchableWord() {
        List<String> wordList = new ArrayList<>();
        // Only the ticket name is searchable, and it is added even when it is null.
        wordList.add(ticket_name);
        return wordList;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getTicket_display_price_str() {
        return ticket_display_price_str;
    }

    public void setTicket_display_price_str(String ticket_display_price_str) {
        this.ticket_display_price_str = ticket_display_price_str;
    }

    public String getTicket_transfer_record_id() {
        return ticket_transfer_record_id;
    }

    public void setTicket_transfer_record_id(String ticket_transfer_record_id) {
        this.ticket_transfer_record_id = ticket_transfer_record_id;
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
}
