/*
 * Validates the two password fields as the user edits them and sends the reset request; results
 * reach the view only through setFieldStatus and showResetSuccess. validatePassword checks for a
 * blank field first, then the pattern. When the password is valid, it re-runs validateConfirm so
 * that a confirmation typed earlier is checked against the new value. resetPassword does not run
 * either check, so callers decide when to send.
 */
package com.ixrivel.ui.forgot_password;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.regex.Pattern;

/**
 * Checks the new password (8 to 20 letters and digits, with at least one of each) and its
 * confirmation, and sends the reset with the checked SMS code.
 */
public class ResetPasswordPresenter implements ResetPasswordContract.Presenter {
    /**
     * Both lookaheads scan the whole string before the length check. "abc12345" passes, "abcdefgh"
     * fails for lacking a digit, "abc_1234" fails on the underscore, and any 21-character input
     * fails the {8,20} bound.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$");

    private final ResetPasswordContract.View view;

    public ResetPasswordPresenter(ResetPasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void validatePassword(AppCompatEditText password, AppCompatEditText confirmPassword) {
        String text = password.getText().toString();
        if (text.isEmpty()) {
            view.setFieldStatus(password, false, view.getActivity().getString(R.string.sign_up_alert_field_blank));
        } else if (!PASSWORD.matcher(text).matches()) {
            view.setFieldStatus(password, false, view.getActivity().getString(R.string.sign_up_password_reminder));
        } else {
            view.setFieldStatus(password, true, "");
            // An empty confirmation is skipped so no blank-field error appears before the user
            // reaches that field. Once it is filled, changing the password can turn a matching
            // confirmation into a mismatch.
            if (confirmPassword.getText().length() > 0) {
                validateConfirm(password, confirmPassword);
            }
        }
    }

    @Override
    public void validateConfirm(AppCompatEditText password, AppCompatEditText confirmPassword) {
        String text = confirmPassword.getText().toString();
        if (text.isEmpty()) {
            view.setFieldStatus(confirmPassword, false, view.getActivity().getString(R.string.sign_up_alert_field_blank));
        } else if (!text.equals(password.getText().toString())) {
            view.setFieldStatus(confirmPassword, false, view.getActivity().getString(R.string.sign_up_alert_password_not_match));
        } else {
            view.setFieldStatus(confirmPassword, true, "");
        }
    }

    @Override
    public void resetPassword(String regionCode, String phoneNumber, String verificationCode, String password) {
        // Only onAPISuccess is overridden; every other outcome is left to BaseCallback.
        APIManager.getInstance().resetPassword(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.showResetSuccess();
            }
        }, regionCode, phoneNumber, verificationCode, password);
    }
}
