package com.ixrivel.ui.sign_up;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract of the sign-up form: SignUpActivity is the view, SignUpPresenterImpl the presenter.
 */
public interface SignUpContract {

    interface SignUpView {
        BaseActivity getActivity();

        void onRegionCodesLoaded(ArrayList<RegionCode> regionCodes);

        void navigateToSmsVerification();
    }

    interface SignUpPresenter {
        void loadRegionCodes();

        /** Checks region_code, phone_number and password, then has a code sent to the phone. */
        void signUp(HashMap<String, Object> params);
    }
}
