package com.ixrivel.ui.sign_up;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.LoginResponse;

import java.util.HashMap;

/**
 * Contract of the SMS code screen (sign-up and forgotten password): SignUpSMSActivity is the view,
 * SignUpSMSPresenterImpl the presenter.
 */
public interface SignUpSMSContract {

    interface SignUpSMSView {
        BaseActivity getActivity();

        void setCallYouText(String count);

        void hideCallYouShowResend();

        void onRegisterSuccess(LoginResponse response);

        void onVerificationSuccess(String verificationCode);

        void onCodeResent();

        void onInvalidCode();
    }

    interface SignUpSMSPresenter {
        /** Counts down until a new code may be asked for, starting after the given seconds. */
        void startCountdown(int elapsedSeconds);

        void sendForgotPasswordCode(HashMap<String, Object> params);

        void sendSignUpCode(String regionCode, String phoneNumber);

        void submitForgotPassword(String username, String email, String regionCode, String phoneNumber, String code);

        void register(String username, String password, String nickname, String regionCode, String phoneNumber, String code);
    }
}
