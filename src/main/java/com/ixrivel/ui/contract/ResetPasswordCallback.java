/*
 * Handles the reply to a password reset request. On success it tells the presenter's view the
 * reset is done, but only while that view reports itself active, so a closed screen is not
 * updated.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class ResetPasswordCallback extends BaseCallback<Void> {
    final ResetPasswordPresenterImpl presenter;

    ResetPasswordCallback(ResetPasswordPresenterImpl presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(Void void1) {
        if (presenter.view.isActive()) {
            presenter.view.onResetDone();
            return;
        }
    }
}
