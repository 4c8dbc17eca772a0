/*
 * Validates password fields for a ConfirmPasswordView and submits password changes. Each validate
 * method reads the AppCompatEditText text and reports each field through view.showConfirmResult
 * with a pass flag and an error string, which is empty on a pass. Several calls can hit the same
 * field in one run, so the order of checks decides which result the view receives last. Submission
 * goes through APIManager, and EditPasswordCallback receives the outcome.
 */
package com.ixrivel.presenter;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.ConfirmPasswordView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordPresenter implements com.ixrivel.ui.contract.PasswordPresenter {
    ConfirmPasswordView view;

    public PasswordPresenter(ConfirmPasswordView view) {
        this.view = view;
    }

    /**
     * Checks only for empty text. The pattern and match rules are applied in validatePair and
     * validateConfirm.
     */
    @Override
    public void validatePassword(AppCompatEditText passwordInput) {
        if (isEmpty(passwordInput)) {
            view.showConfirmResult(passwordInput, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
        } else {
            view.showConfirmResult(passwordInput, true, "");
        }
    }

    @Override
    public void validatePair(AppCompatEditText passwordInput, AppCompatEditText confirmInput) {
        if (isEmpty(passwordInput)) {
            view.showConfirmResult(passwordInput, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
        } else {
            if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                // The pattern requires 8 to 20 ASCII letters or digits with at least one of each.
                // For example, abc12345 passes, abcdefgh fails for lacking a digit, and abc-1234
                // fails on the dash.
                String pattern = "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$";
                validatePattern(passwordInput, pattern,
                        view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
            }

            // The fields are compared only when both have text. An empty confirm field therefore
            // leaves the pattern result as the last message on the password field.
            if (!TextUtils.isEmpty(passwordInput.getText().toString()) && !TextUtils.isEmpty(confirmInput.getText().toString())) {
                boolean isPasswordSame = passwordInput.getText().toString().equals(confirmInput.getText().toString());
                // On a match both fields are marked valid first, and then the pattern is checked
                // again. A password that equals its confirmation but breaks the pattern still ends
                // with the reminder error.
                if (isPasswordSame) {
                    view.showConfirmResult(passwordInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
                    view.showConfirmResult(confirmInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
                    if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                        String pattern = "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$";
                        validatePattern(passwordInput, pattern, view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
                    }
                } else {
                    // On a mismatch only the password field gets the not-match error; the confirm
                    // field keeps whatever it last showed.
                    view.showConfirmResult(passwordInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
                }
            }
        }
    }

    /**
     * Works like validatePair but starts from the confirm field. A blank confirm field is an error
     * on that field, and the password pattern is checked only after the two fields match.
     */
    @Override
    public void validateConfirm(AppCompatEditText passwordInput, AppCompatEditText confirmInput) {
        if (isEmpty(confirmInput)) {
            view.showConfirmResult(confirmInput, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
        } else {
            boolean isPasswordSame = passwordInput.getText().toString().equals(confirmInput.getText().toString());
            if (isPasswordSame) {
                view.showConfirmResult(passwordInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
                view.showConfirmResult(confirmInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
                if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                    String pattern = "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$";
                    validatePattern(passwordInput, pattern,
                            view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
                }
            } else {
                // Here a mismatch is shown on the confirm field instead of the password field.
                view.showConfirmResult(confirmInput, isPasswordSame, isPasswordSame ? "" : view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
            }
        }
    }

    /**
     * Sends both strings as given with no checks here. The result arrives in EditPasswordCallback.
     */
    @Override
    public void submitPasswords(String oldPassword, String newPassword) {
        APIManager.getInstance().editPassword(new EditPasswordCallback(this,
                view.getBaseActivity2()), oldPassword, newPassword);
    }

    /**
     * Tests for length zero, so text made only of whitespace counts as non-empty.
     */
    private boolean isEmpty(AppCompatEditText editField) {
        return editField.getText().toString().length() == 0;
    }

    /**
     * Shows the given error on the field unless its text matches the pattern
     */
    private void validatePattern(AppCompatEditText editText, String pattern, String error) {
        String password = editText.getText().toString();
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(password);
        // The pass flag and the message come from the same matches() result, so an empty message
        // always goes with a pass.
        view.showConfirmResult(editText, m.matches(), m.matches() ? "" : error);
    }

}
