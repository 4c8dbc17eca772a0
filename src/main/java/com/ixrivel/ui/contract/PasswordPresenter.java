/*
 * Presenter contract for password entry: it submits a password with its confirmation and validates
 * a single field, a confirmation against a password, or both fields as a pair. Redundant public
 * abstract modifiers on two methods do not change their meaning in an interface.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.Marker;

public interface PasswordPresenter extends Marker {
    void submitPasswords(String password, String confirm);

    public abstract void validateConfirm(AppCompatEditText passArg, AppCompatEditText confirmArg);

    void validatePair(AppCompatEditText password, AppCompatEditText confirm);

    public abstract void validatePassword(AppCompatEditText passArg);
}
