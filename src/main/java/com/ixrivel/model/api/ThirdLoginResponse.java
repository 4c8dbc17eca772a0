/*
 * Holds a login result: three status flags and a nested LoginResponse with the user's login data.
 * Each field is named after its key in the class comment.
 */
package com.ixrivel.model.api;

public class ThirdLoginResponse {


    /**
     * is_bind : 1
     * is_old : 1
     * is_auth : 1
     * login_info : the user's login data (see LoginResponse)
     */

    private String is_bind;
    /**
     * The flags are strings such as "1", so checks must compare text, not integers.
     */
    private String is_old;
    private String is_auth;
    private LoginResponse login_info;

    public String getIs_bind() {
        return is_bind;
    }

    public String getIs_old() {
        return is_old;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public LoginResponse getLogin_info() {
        return login_info;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_old(String is_old) {
        this.is_old = is_old;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public void setLogin_info(LoginResponse login_info) {
        this.login_info = login_info;
    }
}
