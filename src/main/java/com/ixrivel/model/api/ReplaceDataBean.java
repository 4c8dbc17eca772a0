package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a nickname and a profile picture URL as plain strings, each null until set. The setters
 * store any value given, empty strings included.
 */
public class ReplaceDataBean implements Serializable {

    private String nickname;
    private String profile_pic_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

}
