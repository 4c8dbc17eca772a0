package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

import java.util.HashMap;

/**
 * Sends and checks SMS verification codes and starts the resend countdown.
 */
public interface SmsCodePresenter extends Marker {
    void sendPasswordCode(HashMap<String, Object> data);

    void startCountDown(int mode);

    void checkPasswordCode(String name, String email, String region, String num, String code);

    void sendRegisterCode(String region, String num, int sendType);
}
