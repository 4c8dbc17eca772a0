package com.ixrivel.ui.forgot_password;

import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.HashMap;

/**
 * Has a password code sent to the given phone, then opens the SMS code screen.
 */
public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {
    private final ForgotPasswordContract.View view;

    public ForgotPasswordPresenter(ForgotPasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void submitPhone(HashMap<String, Object> params) {
        APIManager.getInstance().sendPasswordCode(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.navigateToSmsVerification();
            }
        }, params);
    }
}
