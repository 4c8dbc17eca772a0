/*
 * The presenter's three checks run field by field as the user types, and their results return
 * through showValidation; changePassword sends the plain text values, and the server's acceptance
 * comes back through onPasswordChanged.
 */
package com.ixrivel.ui.main.features.more.Profile.change_password;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.BaseActivity;

/** The change-password screen and its presenter. */
public interface ChangePasswordContract {

    interface View {
        BaseActivity getBaseActivity();

        void showValidation(AppCompatEditText editText, boolean isValid, String message);

        void onPasswordChanged();
    }

    interface Presenter {
        void validateCurrentPassword(AppCompatEditText currentPassword);

        void validateNewPassword(AppCompatEditText newPassword, AppCompatEditText confirmPassword);

        void validateConfirmPassword(AppCompatEditText newPassword, AppCompatEditText confirmPassword);

        void changePassword(String currentPassword, String newPassword);
    }
}
