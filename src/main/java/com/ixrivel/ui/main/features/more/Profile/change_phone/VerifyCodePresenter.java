package com.ixrivel.ui.main.features.more.Profile.change_phone;

import com.ixrivel.base.BaseActivity;

/** The code step of changing the phone number and its presenter. */
public interface VerifyCodePresenter {

    interface VerifyCodeView {
        BaseActivity getBaseActivity();

        void showCodeResent();

        void showCallYouText(String text);

        void showResendButton();

        void showInvalidCodeDialog();

        void openProfile();
    }

    interface Presenter {
        /** Sends a code to the number; resend tells the screen that a new one went out. */
        void sendVerifyCode(String regionCode, String mobileNumber, boolean resend);

        void verifyCode(String regionCode, String mobileNumber, String code);

        /** Starts the wait before a new code may be asked for; the argument is the seconds already waited. */
        void startCountdown(int elapsedSeconds);

        /** Stops the wait's countdown, as the screen closes. */
        void stopCountdown();
    }
}
