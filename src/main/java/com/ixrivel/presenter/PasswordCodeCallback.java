package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

/**
 * Tells the view that the code was sent again, on success and only while the view is still
 * active. Failures use the BaseCallback handling.
 */
class PasswordCodeCallback extends BaseCallback<Void>{
    final VerificationCodePresenter presenter;

    PasswordCodeCallback(VerificationCodePresenter presenter, BaseActivity context) {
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
