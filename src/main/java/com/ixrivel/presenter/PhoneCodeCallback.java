/*
 * Handles the request for a change-phone verification code made in
 * PhoneNumberPresenter.onLoginResult. The resend flag set there decides what follows a success.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class PhoneCodeCallback extends BaseCallback {
    final PhoneNumberPresenter presenter;
    final boolean resend;

    PhoneCodeCallback(PhoneNumberPresenter presenter, BaseActivity context, boolean resend) {
        super(context);
        this.presenter = presenter;
        this.resend = resend;
    }

    @Override
    public void onAPISuccess(Object response) {
        // A resend shows the profile. A first send starts the countdown in mode 0 through
        // onTabChanged.
        if (resend) {
            presenter.view.showProfile();
        } else {
            presenter.onTabChanged(0);
        }
    }
}
