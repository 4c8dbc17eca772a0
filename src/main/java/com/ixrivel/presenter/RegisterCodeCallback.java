/*
 * Handles the registration code request from VerificationCodePresenter.sendRegisterCode. On
 * success it tells the view the code was resent, if the view is still active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class RegisterCodeCallback extends BaseCallback<Void> {
    final VerificationCodePresenter presenter;

    RegisterCodeCallback(VerificationCodePresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(Void response) {
        if (presenter.view.isActive()) {
            presenter.view.onCodeResent();
        }
    }
}
