package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.BaseActivity;

/** The first step of changing the e-mail address (new address) and its presenter. */
public interface ChangeEmailContract {

    interface View {
        BaseActivity getBaseActivity();

        void showValidation(AppCompatEditText editText, boolean isValid, String message);

        void goToVerifyCode();
    }

    interface Presenter {
        void validateEmail(AppCompatEditText email);

        void submitEmail(String email);
    }
}
