/*
 * Mutable bean for one contact entry shown in a list. It holds a display name; country code,
 * national number and full phone number as separate strings; a thumbnail URI string; a
 * registration value; a linked User; and a view-type code. Two constructors cover the two uses:
 * one sets only the view type, and the other sets only the contact strings.
 */
package com.ixrivel.model;

import com.ixrivel.model.api.User;

public class DeviceContact {
    private String display_name;
    private String country_code;
    private String national_number;
    private String phone_number;
    private String thumbnail_uri;

    /**
     * Kept as a String rather than a boolean. No constructor sets it, so it stays null until
     * setRegistered is called.
     */
    private String registered;

    /**
     * Null unless setUser_info is called.
     */
    private User user_info;

    /**
     * The one-argument constructor sets only this field, so such entries have null contact
     * strings. The five-argument constructor leaves it at 0.
     */
    private int view_type;

    public DeviceContact(int view_type) {
        this.view_type = view_type;
    }

    public DeviceContact(String display_name, String country_code, String national_number, String phone_number, String thumbnail_uri) {
        this.display_name = display_name;
        this.country_code = country_code;
        this.national_number = national_number;
        this.phone_number = phone_number;
        this.thumbnail_uri = thumbnail_uri;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getNational_number() {
        return national_number;
    }

    public void setNational_number(String national_number) {
        this.national_number = national_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getThumbnail_uri() {
        return thumbnail_uri;
    }

    public void setThumbnail_uri(String thumbnail_uri) {
        this.thumbnail_uri = thumbnail_uri;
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
     * Includes user_info through its own toString. Any null field prints as the text null.
     */
    @Override
    public String toString() {
        return "DeviceContact{" +
                "display_name='" + display_name + '\'' +
                ", country_code='" + country_code + '\'' +
                ", national_number='" + national_number + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", thumbnail_uri='" + thumbnail_uri + '\'' +
                ", registered='" + registered + '\'' +
                ", user_info=" + user_info +
                ", view_type=" + view_type +
                '}';
    }
}
