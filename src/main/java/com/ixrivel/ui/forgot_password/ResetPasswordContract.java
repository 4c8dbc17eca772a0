package com.ixrivel.ui.forgot_password;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.BaseActivity;

/**
 * Contract of the new-password form: ResetPasswordActivity is the view, ResetPasswordPresenter the
 * presenter.
 */
public interface ResetPasswordContract {

    interface View {
        BaseActivity getActivity();

        /** Marks a field good or bad; the message is shown when its mark is touched. */
        void setFieldStatus(AppCompatEditText editText, boolean status, String message);

        void showResetSuccess();
    }

    interface Presenter {
        void validatePassword(AppCompatEditText password, AppCompatEditText confirmPassword);

        void validateConfirm(AppCompatEditText password, AppCompatEditText confirmPassword);

        void resetPassword(String regionCode, String phoneNumber, String verificationCode, String password);
    }
}
