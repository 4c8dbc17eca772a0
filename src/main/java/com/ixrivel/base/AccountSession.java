package com.ixrivel.base;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.response.BusinessAccountBean;

/**
 * The signed-in account as the business screens read it: the session's token and user id, and the
 * business account that the host activity loaded.
 */
public class AccountSession {
    private final BaseActivity host;

    AccountSession(BaseActivity host) {
        this.host = host;
    }

    public String getToken() {
        return UserSession.getToken();
    }

    public String getUserId() {
        return UserSession.getUserId();
    }

    public BusinessAccountBean getUserInfo() {
        return host.getAccount();
    }

    public BusinessAccountBean getUser() {
        return getUserInfo();
    }

    public String getBusinessId() {
        return host.getBusinessId();
    }
}
