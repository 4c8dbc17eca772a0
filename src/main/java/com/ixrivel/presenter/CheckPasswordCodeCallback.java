package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CheckPasswordCodeRespoonse;
import com.ixrivel.network.BaseCallback;

class CheckPasswordCodeCallback extends BaseCallback<CheckPasswordCodeRespoonse> {
    final VerificationCodePresenter presenter;

    CheckPasswordCodeCallback(VerificationCodePresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * The returned verification code is passed to openResetPassword, and only while the view is active.
     */
    @Override
    public void onAPISuccess(CheckPasswordCodeRespoonse response) {
        if (presenter.view.isActive()) {
            presenter.view.openResetPassword(response.getVerification_code());
        }
    }

    /**
     * showInvalidCodeDialog runs whether or not the view is still active.
     */
    @Override
    public void onAPIFailure(Throwable t) {
        presenter.view.showInvalidCodeDialog();
    }
}
