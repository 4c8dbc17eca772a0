package com.ixrivel.ui.forgot_password;

import com.ixrivel.base.BaseActivity;

import java.util.HashMap;

/**
 * Contract of the forgotten-password form: ForgotPasswordActivity is the view,
 * ForgotPasswordPresenter the presenter.
 */
public interface ForgotPasswordContract {

    interface View {
        BaseActivity getActivity();

        void navigateToSmsVerification();
    }

    interface Presenter {
        /** Has a password code sent to region_code + phone_number. */
        void submitPhone(HashMap<String, Object> params);
    }
}
