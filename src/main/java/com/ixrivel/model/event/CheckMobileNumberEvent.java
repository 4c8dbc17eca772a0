package com.ixrivel.model.event;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Posted by the mobile-number sign-in page on each edit: region code, number and password.
 * Invalid while any of them is empty, unless set otherwise.
 */
public class CheckMobileNumberEvent implements Serializable {

    private String region;
    private String mobileNumber;
    private String password;
    private boolean inValid;

    public CheckMobileNumberEvent() {
    }

    public CheckMobileNumberEvent(String region, String mobileNumber, String password) {
        this.region = region;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.inValid = TextUtils.isEmpty(region) || TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(password);
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public boolean isInValid() {
        return inValid;
    }

    public void setInValid(boolean inValid) {
        this.inValid = inValid;
    }
}
