/*
 * Holds two strings, a gender and a refresh token, with a no-argument constructor, getters and
 * setters.
 */
package com.ixrivel.model.api;

public class WechatData {

    private String gender;
    private String refresh_token;

    public WechatData() {
    }

    public String getGender() {
        return gender;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

}
