/*
 * Validates the password and confirmation fields of the reset screen, pushing pass or fail
 * messages to each field through ResetPasswordView. It also sends the reset request through
 * APIManager with a ResetPasswordCallback that reports completion. Every message string is read
 * from the view's activity, so that activity must be available while validating. The password
 * format is a single regex: 8 to 20 ASCII letters or digits, with at least one of each.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;

import java.util.regex.Pattern;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    ResetPasswordView view;

    public ResetPasswordPresenterImpl(ResetPasswordView activity) {
        view = activity;
    }

    @Override
    public void resetPassword2(String mobile, String password, String smscode, String area_code) {
        // Arguments are forwarded in the order mobile, password, smscode, area_code; the interface
        // names the last two confirm and token.
        APIManager.getInstance().resetPassword(new ResetPasswordCallback(this, view.getBaseActivity2()),
                mobile, password, smscode, area_code);
    }

    /**
     * Only a zero-length text counts as blank; a value made only of spaces passes this check.
     */
    private boolean isBlank(AppCompatEditText edittext) {
        String text = edittext.getText().toString();
        return text.length() == 0;
    }

    @Override
    public void validateConfirmPassword(AppCompatEditText passArg, AppCompatEditText confirmArg) {
        if (isBlank(confirmArg)) {
            view.showResetResult(confirmArg, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
            return;
        }
        // An exact, case-sensitive comparison of the two texts.
        boolean flag = passArg.getText().toString().equals(confirmArg.getText().toString());
        if (flag) {
            // Clears the messages on both fields first, so the format check that follows can put
            // its own result back on the password field.
            view.showResetResult(passArg, flag, "");
            view.showResetResult(confirmArg, flag, "");
            // password format
            if (!TextUtils.isEmpty(passArg.getText().toString())) {
                // For example, "abc12345" matches (8 characters, with letters and digits),
                // "abcdefgh" fails for having no digit, and "abc123" fails for being shorter than
                // 8.
                checkPattern(passArg, "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$",
                        view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
            }
        } else {
            // A mismatch is marked on the confirmation field only, and the password field keeps
            // whatever result it showed before.
            view.showResetResult(confirmArg, flag, view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
        }
    }

    @Override
    public void validatePasswordPair(AppCompatEditText passArg, AppCompatEditText confirmArg) {
        // A blank password stops here, so the confirmation is not compared.
        if (isBlank(passArg)) {
            view.showResetResult(passArg, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
            return;
        }
        if (!TextUtils.isEmpty(passArg.getText().toString())) {
            // The format is checked before the confirmation, so the password field gets a format
            // result even while the confirmation is still empty.
            checkPattern(passArg, "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$",
                    view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
        }
        // With an empty confirmation the method stops, leaving only the format result on the
        // password field.
        if (TextUtils.isEmpty(passArg.getText().toString()) || TextUtils.isEmpty(confirmArg.getText().toString())) {
            return;
        }
        boolean flag = passArg.getText().toString().equals(confirmArg.getText().toString());
        if (flag) {
            // A match clears both fields' messages, and the format is then checked again so that a
            // bad format is not wiped by this clear.
            view.showResetResult(passArg, flag, "");
            view.showResetResult(confirmArg, flag, "");

            // password format
            if (!TextUtils.isEmpty(passArg.getText().toString())) {
                checkPattern(passArg, "^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$",
                        view.getBaseActivity2().getString(R.string.sign_up_password_reminder));
            }
        } else {
            // Here a mismatch is marked on the password field, whereas validateConfirmPassword
            // marks the confirmation field.
            view.showResetResult(passArg, flag, view.getBaseActivity2().getString(R.string.sign_up_alert_password_not_match));
        }
    }

    private void checkPattern(AppCompatEditText edittext, String s, String s1) {
        String s2 = edittext.getText().toString();
        // The pattern is compiled on each call, and matches() requires the whole text to fit it. A
        // match sends an empty message; a failure sends the given one.
        boolean flag = Pattern.compile(s).matcher(s2).matches();
        String s3;
        ResetPasswordView viewlogic = view;
        boolean flag1 = flag;
        if (flag) {
            s3 = "";
        } else {
            s3 = s1;
        }
        viewlogic.showResetResult(edittext, flag1, s3);
    }
}
