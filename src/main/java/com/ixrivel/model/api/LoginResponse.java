/*
 * Holds a login result of two token strings and a User through plain getters and setters; unlike
 * the serializable models here, it implements neither Serializable nor Parcelable.
 */
package com.ixrivel.model.api;

public class LoginResponse {

    private String api_token;
    private String chat_token;
    private User user_info;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

}
