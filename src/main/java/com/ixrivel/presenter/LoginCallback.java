/*
 * Finishes a login request from LoginPresenter. On success, and only if the view is still active,
 * it runs the post-login setup and then sets the login flag. Failures with one specific error code
 * show the server's message instead of the usual handling.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.network.APIException;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.utils.AppInitializer;

import retrofit2.Call;

class LoginCallback extends BaseCallback<LoginResponse> {

    final LoginPresenter parent;

    LoginCallback(LoginPresenter parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(LoginResponse response) {
        if (parent.view.isActive()) {
                AppInitializer.initAfterLogin(parent.view.getBaseActivity2(), response);
                // The flag is written only after initAfterLogin, inside the active check, so it
                // stays unset when the view has gone inactive.
                AppPreferences.setLoginFlag("3");
        }
    }

    @Override
    public void onFailure(Call<com.ixrivel.network.APIResult<LoginResponse>> call, Throwable t) {
        if (t instanceof APIException) {
            APIException ex = (APIException) t;
            // Error code 4136 shows the server message on the view and returns, skipping
            // BaseCallback's handling. Every other failure, including errors that are not
            // APIException, goes to super.onFailure.
            if (4136 == ex.getErrorCode()) {
                parent.view.showMessage(ex.getErrorMessage());
                return;
            }
        }
        super.onFailure(call, t);
    }
}
