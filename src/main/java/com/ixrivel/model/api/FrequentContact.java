/*
 * Serializable record of one saved contact: ids and timestamps, phone, e-mail, region code, pinyin
 * and several document-number strings. Every field has a plain getter and setter with no
 * validation. Instances can be passed through Java serialization, for example as an Intent extra.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes previously serialized instances fail to read back, with
 * InvalidClassException.
 */
public class FrequentContact implements Serializable {

    /**
     * Field names are snake_case. With reflection-based JSON mapping such as Gson, each field
     * binds to the key with the same spelling, so renaming a field stops it from being filled.
     */
    private String create_time;
    /**
     * id and status are primitive ints, so an unset value reads as 0 rather than null, and a real
     * 0 looks the same as a missing one.
     */
    private int id;
    private String phone_number;
    private String user_id;
    private String user_name;
    private String c_officers;
    private String email;
    private String hk_m_pass;
    private String hometown_card;
    private String id_card;
    private String passport;
    private String pinyin;
    private String region_code;
    private int status;
    private String tw_compatriots;
    private String tw_pass;
    /**
     * create_time and update_time are kept as raw strings; nothing here parses them or checks
     * their format.
     */
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getC_officers() {
        return c_officers;
    }

    public void setC_officers(String c_officers) {
        this.c_officers = c_officers;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHk_m_pass() {
        return hk_m_pass;
    }

    public void setHk_m_pass(String hk_m_pass) {
        this.hk_m_pass = hk_m_pass;
    }

    public String getHometown_card() {
        return hometown_card;
    }

    public void setHometown_card(String hometown_card) {
        this.hometown_card = hometown_card;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTw_compatriots() {
        return tw_compatriots;
    }

    public void setTw_compatriots(String tw_compatriots) {
        this.tw_compatriots = tw_compatriots;
    }

    public String getTw_pass() {
        return tw_pass;
    }

    public void setTw_pass(String tw_pass) {
        this.tw_pass = tw_pass;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
