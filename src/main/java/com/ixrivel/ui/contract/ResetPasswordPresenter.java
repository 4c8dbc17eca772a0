/*
 * Presenter contract for resetting a password: it sends the reset request and validates a password
 * and confirmation pair, reporting per-field results. The implementation forwards the third and
 * fourth reset arguments as an SMS code and an area code.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.Marker;

public interface ResetPasswordPresenter extends Marker {
    void resetPassword2(String mobile, String password, String confirm, String token);

    public abstract void validateConfirmPassword(AppCompatEditText passArg, AppCompatEditText confirmArg);

    public abstract void validatePasswordPair(AppCompatEditText passArg, AppCompatEditText confirmArg);
}
