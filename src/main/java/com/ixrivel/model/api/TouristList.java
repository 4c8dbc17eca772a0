/*
 * Holds one traveller's contact and identity details: name, email, phone with region code, and a
 * certificate number with its type. Every field is a String with a plain getter and setter, and
 * the class is Serializable so it can be passed whole between components.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class TouristList implements Serializable{

    /**
     * contact_id : U12345
     * pspt_type : 0
     * region_code : 0086
     */

    private String certificate_number;
    private String contact_id;
    private String email;
    private String phone_number;
    /**
     * pspt_type is a type code kept as text, for example "0", and is compared as a string.
     */
    private String pspt_type;
    /**
     * Because region_code is a String, it keeps leading zeros as in "0086"; turning it into a
     * number would drop them.
     */
    private String region_code;
    private String user_name;

    public String getCertificate_number() {
        return certificate_number;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPspt_type() {
        return pspt_type;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPspt_type(String pspt_type) {
        this.pspt_type = pspt_type;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
