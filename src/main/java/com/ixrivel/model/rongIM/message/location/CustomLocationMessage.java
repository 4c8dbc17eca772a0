/*
 * Carries a shared place through the messaging library in two forms. encode and the byte[]
 * constructor turn it into and out of UTF-8 JSON for sending and storage. writeToParcel, the
 * Parcel constructor and CREATOR move it between Android components. Each pair must keep its keys
 * or field order in step with the other, and obtain builds a message from its parts the same way
 * the public constructor does.
 */
package com.ixrivel.model.rongIM.message.location;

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
 * A shared place: its name, address and coordinates. isHK is "1" when the place lies where the
 * map needs no coordinate offset. The JSON keys are also the field names, so a reply quoting this
 * message can be read back with Gson.
 */
@MessageTag(value = "EVRARIX:LocationMsg", flag = 3)
public class CustomLocationMessage extends MessageContent {

    private String name;
    private String address;
    /**
     * Decoding leaves latitude and longitude at 0 when their keys are missing.
     */
    private double latitude;
    private double longitude;
    /**
     * This is kept as a string, and a decoded message without the key gets "0".
     */
    private String isHK;

    public CustomLocationMessage(String name, String address, double latitude, double longitude, String isHK) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isHK = isHK;
    }

    public static CustomLocationMessage obtain(String name, String address, double latitude, double longitude, String isHK) {
        return new CustomLocationMessage(name, address, latitude, longitude, isHK);
    }

    @Override
    public byte[] encode() {
        // All puts share one try, so an error (for example a non-finite double, which JSONObject
        // rejects) is logged, the keys after it are skipped, and the partial object is still
        // encoded.
        JSONObject jsonObj = new JSONObject();
        try {
            // A null value removes the key instead of storing null, and decoding restores null
            // through optString's null fallback.
            jsonObj.put("name", getName());
            jsonObj.put("address", getAddress());
            jsonObj.put("latitude", getLatitude());
            jsonObj.put("longitude", getLongitude());
            jsonObj.put("isHK", getIsHK());
        } catch (Exception e) {
            LogUtil.log("CustomLocationMessage encode exception : " + e.getMessage());
        }

        try {
            // UTF-8 is always supported, so the null return below is not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CustomLocationMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Malformed JSON is only logged, which leaves every field at its default (null or 0.0), so
        // the message is still built rather than rejected.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            name = jsonObj.optString("name", null);
            address = jsonObj.optString("address", null);
            latitude = jsonObj.optDouble("latitude", 0);
            longitude = jsonObj.optDouble("longitude", 0);
            isHK = jsonObj.optString("isHK", "0");
        } catch (JSONException e) {
            LogUtil.log("CustomLocationMessage JSONException : " + e.getMessage());
        }
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in this order (name, address, latitude, longitude, isHK) because the
        // Parcel constructor reads them back by position.
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(isHK);
    }

    protected CustomLocationMessage(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        isHK = in.readString();
    }

    /**
     * Only the place name is indexed for search, and a null name adds a null entry.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>();
        list.add(name);
        return list;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds messages through the Parcel
     * constructor.
     */
    public static final Creator<CustomLocationMessage> CREATOR = new Creator<CustomLocationMessage>() {
        @Override
        public CustomLocationMessage createFromParcel(Parcel source) {
            return new CustomLocationMessage(source);
        }

        @Override
        public CustomLocationMessage[] newArray(int size) {
            return new CustomLocationMessage[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIsHK() {
        return isHK;
    }
}
