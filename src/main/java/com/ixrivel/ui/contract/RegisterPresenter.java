/*
 * Presenter contract offering three registration entry points. Each takes a User and a password;
 * the longer forms add a device platform with social and strength flags, or a registration type
 * with a recaptcha flag.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;
import com.ixrivel.model.api.User;

public interface RegisterPresenter extends Marker {
    void onRegister(User user, String password);

    void onRegisterFull(User user, String password, String devicePlatform, boolean isSocial, boolean isStrong);

    void onRegisterWithFlag(User user, String password, String registrationType, boolean enableRecaptcha);
}
