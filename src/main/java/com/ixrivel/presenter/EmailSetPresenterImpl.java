package com.ixrivel.presenter;

import android.support.v7.widget.AppCompatEditText;
import android.util.Patterns;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.InputPresenter;
import com.ixrivel.ui.contract.PasswordView;

/**
 * Checks a new e-mail address as it is typed; on submit the server checks it
 * (SendEmailCodeCallback), then sends it a code (EmailCodeCallback), then the view moves on.
 */
public class EmailSetPresenterImpl implements InputPresenter {
    PasswordView view;

    public EmailSetPresenterImpl(PasswordView view) {
        this.view = view;
    }

    @Override
    public void bindInput(AppCompatEditText editText) {
        String email = editText.getText().toString().trim();
        if (email.length() == 0) {
            view.showFieldResult(editText, false, view.getBaseActivity2().getString(R.string.sign_up_alert_field_blank));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showFieldResult(editText, false, view.getBaseActivity2().getString(R.string.sign_up_alert_email_invalid));
        } else {
            view.showFieldResult(editText, true, "");
        }
    }

    @Override
    public void showInputError(String email) {
        APIManager.getInstance().checkEmail(new SendEmailCodeCallback(this, view.getBaseActivity2(), email), email);
    }
}
