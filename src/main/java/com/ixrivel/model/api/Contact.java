/*
 * Holds a contact as a region code plus phone number and builds a Gson JsonObject from those two.
 * The registered and user_info fields are filled only through their setters.
 */
package com.ixrivel.model.api;

import com.google.gson.JsonObject;

public class Contact {

    private String region_code;
    private String phone_number;
    private String registered;
    private User user_info;

    /**
     * Sets only the two fields that toJsonObject writes; registered and user_info stay null until
     * set.
     */
    public Contact(String region_code, String phone_number) {
        this.region_code = region_code;
        this.phone_number = phone_number;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    /**
     * Writes only region_code and phone_number; registered and user_info are left out of the JSON.
     */
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("region_code", getRegion_code());
        jsonObject.addProperty("phone_number", getPhone_number());
        return jsonObject;
    }

    @Override
    public String toString() {
        // user_info prints through its own toString.
        return "Contact{" +
                "region_code='" + region_code + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", registered='" + registered + '\'' +
                ", user_info=" + user_info +
                '}';
    }
}
