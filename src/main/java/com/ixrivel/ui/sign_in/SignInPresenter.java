package com.ixrivel.ui.sign_in;

import com.ixrivel.helper.util.LoginHelper;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.network.APIErrorCode;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.APIResult;
import com.ixrivel.network.BaseCallback;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Sign-in presenter: sends the sign-in and logs the user in with the reply. When the account is
 * signed in on another device, the view offers to sign in again with force_logout.
 */
public class SignInPresenter implements SignInContract.Presenter {
    private final SignInContract.View view;

    public SignInPresenter(SignInContract.View view) {
        this.view = view;
    }

    @Override
    public void signIn(HashMap<String, Object> params) {
        view.setLoading(true);
        APIManager.getInstance().login(new BaseCallback<LoginResponse>(view.getActivity()) {
            @Override
            public void onAPISuccess(LoginResponse response) {
                view.setLoading(false);
                LoginHelper.login(view.getActivity(), response);
            }

            @Override
            public void onFailure(Call<APIResult<LoginResponse>> call, Throwable t) {
                view.setLoading(false);
                if (t instanceof APIException && ((APIException) t).getErrorCode() == APIErrorCode.ERROR_CODE_MULTIPLE_LOGIN) {
                    view.showMessageDialog(((APIException) t).getErrorMessage());
                    return;
                }
                super.onFailure(call, t);
            }
        }, params);
    }

    /** The sign-in form changed: nothing is in flight any more. */
    @Override
    public void checkMobileNumber(CheckMobileNumberEvent event) {
        view.setLoading(false);
    }
}
