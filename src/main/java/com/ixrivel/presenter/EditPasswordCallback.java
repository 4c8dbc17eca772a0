/*
 * Finishes the password change started by PasswordPresenter.submitPasswords. On success it tells
 * the view the change is confirmed, but only while the view is still active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class EditPasswordCallback extends BaseCallback<Void>{
    final PasswordPresenter presenter;

    EditPasswordCallback(PasswordPresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(Void response) {
        if (presenter.view.isActive()){
            presenter.view.onConfirmed();
        }
    }
}
