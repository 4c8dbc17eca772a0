package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.EmailSetPresenterImpl;
import com.ixrivel.ui.contract.PasswordView;

/**
 * Checks the new address as it is typed and, on submit, has the server check it and send it a code
 * (user/check_email, user/send_email_code), through presenter.EmailSetPresenterImpl; then the screen
 * moves on to the code.
 */
public class ChangeEmailPresenter implements ChangeEmailContract.Presenter {
    private final EmailSetPresenterImpl email;

    public ChangeEmailPresenter(final ChangeEmailContract.View view) {
        email = new EmailSetPresenterImpl(new PasswordView() {
            @Override
            public BaseActivity getBaseActivity2() {
                return view.getBaseActivity();
            }

            @Override
            public boolean isActive() {
                return view.getBaseActivity() != null;
            }

            @Override
            public void onValidated() {
                view.goToVerifyCode();
            }

            @Override
            public void showFieldResult(AppCompatEditText editText, boolean match, String msg) {
                view.showValidation(editText, match, msg);
            }
        });
    }

    @Override
    public void validateEmail(AppCompatEditText emailInput) {
        email.bindInput(emailInput);
    }

    @Override
    public void submitEmail(String address) {
        email.showInputError(address);
    }
}
