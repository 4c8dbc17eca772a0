package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Collects an openid, a nickname, an icon string, an int sex, and a token with its refresh_token,
 * each with a getter and setter.
 */
public class ThirdInfo implements Serializable {

    private String openid;
    private String icon;
    private String nickname;
    /**
     * Stored beside token as a separate string; nothing here renews the token or ties the two
     * together.
     */
    private String refresh_token;
    /**
     * An int that defaults to 0; no values for it are defined or checked here.
     */
    private int sex;
    /**
     * Kept as a plain string and returned as is; nothing here checks or expires it.
     */
    private String token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
