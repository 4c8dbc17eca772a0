/*
 * Handles the SMS code steps for a SmsCodeView: sending password-reset and registration codes,
 * checking a password-reset code, and running the resend countdown. Each request goes through
 * APIManager with a callback that reports to this presenter's view. CodeCountDownTimer shows the
 * resend link when it finishes.
 */
package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.SmsCodePresenter;
import com.ixrivel.ui.contract.SmsCodeView;

import java.util.HashMap;

public class VerificationCodePresenter implements SmsCodePresenter {
    SmsCodeView view;

    public VerificationCodePresenter(SmsCodeView view) {
        this.view = view;
    }

    @Override
    public void sendPasswordCode(HashMap<String, Object> data) {
        APIManager.getInstance().sendPasswordCode(new PasswordCodeCallback(this, view.getBaseActivity2()), data);
    }

    @Override
    public void startCountDown(int mode) {
        // Each call starts a separate 60-second timer that ticks every second. The timer gets
        // mode, and only mode 0 shows text.
        CodeCountDownTimer timerTask = new CodeCountDownTimer(this,
                60 * 1000, 1000, mode);
        // No reference to the timer is kept, so a started timer cannot be cancelled from this
        // presenter.
        timerTask.start();
    }

    @Override
    public void sendRegisterCode(String region, String num, int sendType) {
        APIManager.getInstance().sendRegisterCode(new RegisterCodeCallback(this, view.getBaseActivity2()),
                region,
                num, sendType);
    }

    @Override
    public void checkPasswordCode(String name, String email, String region, String num, String code) {
        HashMap<String, Object> data = new HashMap<>();
        // The username takes priority over the email when both are given, and if both are null
        // neither key is added.
        if (name != null) {
            data.put("username", name);
        } else if (email != null) {
            data.put("email", email);
        }
        // Phone number, region and code are always put, even when null, since HashMap accepts null
        // values.
        data.put("phone_number", num);
        data.put("region_code", region);
        data.put("code", code);
        APIManager.getInstance().checkPasswordCode(
                new CheckPasswordCodeCallback(this, view.getBaseActivity2()), data);
    }
}
