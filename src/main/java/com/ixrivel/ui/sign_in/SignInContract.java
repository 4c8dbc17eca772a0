package com.ixrivel.ui.sign_in;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.CheckMobileNumberEvent;

import java.util.HashMap;

/**
 * Contract of the sign-in screen: SignInActivity is the view, SignInPresenter the presenter.
 */
public interface SignInContract {

    interface View {
        BaseActivity getActivity();

        /** Shows the server's message with a button that signs in again with force_logout. */
        void showMessageDialog(String message);

        void setLoading(boolean loading);
    }

    interface Presenter {
        /** Signs in with region_code, phone_number, password (and force_logout). */
        void signIn(HashMap<String, Object> params);

        void checkMobileNumber(CheckMobileNumberEvent event);
    }
}
