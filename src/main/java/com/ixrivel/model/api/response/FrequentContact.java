package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FrequentContact implements Serializable {

    private String c_officers;
    private String email;
    private String hk_m_pass;
    private String hometown_card;
    private String id;
    private String id_card;
    private String passport;
    private String phone_number;
    private String pinyin;
    private String region_code;
    private String tw_compatriots;
    private String tw_pass;
    private String user_name;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
