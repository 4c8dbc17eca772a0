/*
 * Every server call goes through a BaseCallback tied to the view's activity, and only success
 * moves the screen: the region list is handed over as received, and a free number opens the code
 * step. validatePhone works on local text only and never calls the server.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.select_region.SelectRegionActivity;

import java.util.ArrayList;

/**
 * Loads the region codes (get_region_code), checks the number as it is typed, opens the region
 * picker and, on submit, has the server check that the number is free (user/check_phone_number).
 */
public class ChangePhonePresenter implements ChangePhoneContract.Presenter {
    private final ChangePhoneContract.View view;

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        APIManager.getInstance().getRegionCode(new BaseCallback<ArrayList<RegionCode>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<RegionCode> data) {
                view.onRegionCodesLoaded(data);
            }
        });
    }

    @Override
    public void validatePhone(TextView regionCode, EditText mobileNumber) {
        // The same CurrencyUtil.normalize runs here and in submitPhone, so the number that is
        // checked matches the one that is sent.
        String number = CurrencyUtil.normalize(mobileNumber.getText().toString());
        // An empty number after normalizing gets the blank-field message.
        if (TextUtils.isEmpty(number)) {
            view.showPhoneValidity(mobileNumber, false, view.getBaseActivity().getString(R.string.sign_up_alert_field_blank));
        } else {
            // A non-empty number counts as valid only if a region code is shown; either way the
            // message is empty.
            view.showPhoneValidity(mobileNumber, !TextUtils.isEmpty(regionCode.getText()), "");
        }
    }

    @Override
    public void openRegionPicker(Fragment fragment, int requestCode) {
        // The picked region returns to the fragment's onActivityResult under requestCode, not to
        // this presenter.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), SelectRegionActivity.class), requestCode);
    }

    @Override
    public void submitPhone(String regionCode, String mobileNumber) {
        APIManager.getInstance().checkPhoneNumber(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                view.openVerifyCode();
            }
        }, regionCode, CurrencyUtil.normalize(mobileNumber));
    }
}
