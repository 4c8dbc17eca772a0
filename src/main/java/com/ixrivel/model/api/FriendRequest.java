package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a friend request as four strings: a message, plus the user_id, nickname and
 * profile_pic_url of the user it concerns. Each field is a plain String set through its setter.
 * None is checked, so an empty or null user_id is stored as given.
 */
public class FriendRequest implements Serializable {

    private String message;
    private String nickname;
    private String profile_pic_url;
    private String user_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
