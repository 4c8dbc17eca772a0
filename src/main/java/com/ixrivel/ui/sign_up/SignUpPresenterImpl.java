package com.ixrivel.ui.sign_up;

import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up presenter: loads the region codes; on sign-up checks the form with the server, has a
 * register code sent to the phone and then opens the SMS screen.
 */
public class SignUpPresenterImpl implements SignUpContract.SignUpPresenter {
    /** send_type of a register code. */
    static final int SEND_TYPE_REGISTER = 1;

    private final SignUpContract.SignUpView view;

    public SignUpPresenterImpl(SignUpContract.SignUpView view) {
        this.view = view;
    }

    @Override
    public void loadRegionCodes() {
        APIManager.getInstance().getRegionCode(new BaseCallback<ArrayList<RegionCode>>(view.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<RegionCode> regionCodes) {
                view.onRegionCodesLoaded(regionCodes);
            }
        });
    }

    @Override
    public void signUp(final HashMap<String, Object> params) {
        APIManager.getInstance().checkRegisterInfo(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                sendCode((String) params.get("region_code"), (String) params.get("phone_number"));
            }
        }, params);
    }

    private void sendCode(String regionCode, String phoneNumber) {
        APIManager.getInstance().sendRegisterCode(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.navigateToSmsVerification();
            }
        }, regionCode, phoneNumber, SEND_TYPE_REGISTER);
    }
}
