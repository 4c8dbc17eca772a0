package com.ixrivel.ui.main.features.more.Profile.change_email;

import com.ixrivel.base.BaseActivity;

/** The second step of changing the e-mail address (the code sent to it) and its presenter. */
public interface ChangeEmailVerifyCodeContract {

    interface View {
        BaseActivity getBaseActivity();

        void showResendButton();

        void onEmailVerified();
    }

    interface Presenter {
        /** Starts the wait before a new code may be asked for; the argument is the seconds already waited. */
        void sendCode(int elapsedSeconds);

        void resendCode(String email);

        void verifyCode(String email, String code);

        /** Stops the wait when the screen lets its views go. */
        void stopCountdown();
    }
}
