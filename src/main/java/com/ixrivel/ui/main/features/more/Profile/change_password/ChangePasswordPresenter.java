/*
 * The three validate methods hand their fields straight to the shared PasswordPresenter, which
 * reports each result through the adapter built in the constructor; the adapter forwards them to
 * the screen's showValidation. changePassword is separate and does not look at those results: it
 * sends whatever strings it gets.
 */
package com.ixrivel.ui.main.features.more.Profile.change_password;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.R;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.presenter.PasswordPresenter;
import com.ixrivel.ui.contract.ConfirmPasswordView;

/**
 * Checks the three password fields with the sign-up rules of presenter.PasswordPresenter and sends
 * the change to the server (user/edit_password), which refuses a wrong current password.
 */
public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {
    private final ChangePasswordContract.View view;
    private final PasswordPresenter rules;

    public ChangePasswordPresenter(final ChangePasswordContract.View view) {
        this.view = view;
        // The adapter turns this screen's View into the ConfirmPasswordView that PasswordPresenter
        // expects.
        this.rules = new PasswordPresenter(new ConfirmPasswordView() {
            @Override
            public com.ixrivel.base.BaseActivity getBaseActivity2() {
                return view.getBaseActivity();
            }

            @Override
            public boolean isActive() {
                // Reports active only while the view still returns an activity.
                return view.getBaseActivity() != null;
            }

            @Override
            public void onConfirmed() {
            }

            @Override
            public void showConfirmResult(AppCompatEditText editText, boolean isValid, String message) {
                view.showValidation(editText, isValid, message);
            }
        });
    }

    @Override
    public void validateCurrentPassword(AppCompatEditText currentPassword) {
        rules.validatePassword(currentPassword);
    }

    @Override
    public void validateNewPassword(AppCompatEditText newPassword, AppCompatEditText confirmPassword) {
        rules.validatePair(newPassword, confirmPassword);
    }

    @Override
    public void validateConfirmPassword(AppCompatEditText newPassword, AppCompatEditText confirmPassword) {
        rules.validateConfirm(newPassword, confirmPassword);
    }

    @Override
    public void changePassword(String currentPassword, String newPassword) {
        // Only success reaches the view; a failure, such as a refused current password, is left to
        // BaseCallback's own handling.
        APIManager.getInstance().editPassword(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                view.onPasswordChanged();
            }
        }, currentPassword, newPassword);
    }
}
