package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries a single verification_code string, stored as given; it is null until set.
 */
public class CheckPasswordCodeRespoonse implements Serializable {

    private String verification_code;

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

}
