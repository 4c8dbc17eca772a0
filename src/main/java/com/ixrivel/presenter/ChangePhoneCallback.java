/*
 * Handles the result of the phone-number change request. On success it asks the presenter to
 * refresh the stored profile, and on any failure it returns the view to its edit state.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

import retrofit2.Call;

class ChangePhoneCallback extends BaseCallback {
    final PhoneNumberPresenter presenter;

    ChangePhoneCallback(PhoneNumberPresenter presenter, BaseActivity context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onAPISuccess(Object response) {
        presenter.refreshProfile();
    }

    /**
     * Replaces BaseCallback.onFailure entirely, and calls the view without checking whether it is
     * still active.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        presenter.view.onEdit();
    }
}
