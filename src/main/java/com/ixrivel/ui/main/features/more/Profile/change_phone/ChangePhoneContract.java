/*
 * The presenter loads region codes, checks the number while typing, opens the region picker and
 * submits; results come back through the four View callbacks.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;

import java.util.ArrayList;

/** The first step of changing the phone number (region and number) and its presenter. */
public interface ChangePhoneContract {

    interface View {
        BaseActivity getBaseActivity();

        void onRegionCodesLoaded(ArrayList<RegionCode> regionCodes);

        void openVerifyCode();

        /**
         * validityMessage may be empty even when isValid is false, as ChangePhonePresenter sends
         * when the region is missing.
         */
        void showPhoneValidity(EditText editText, boolean isValid, String validityMessage);
    }

    interface Presenter {
        void start();

        void validatePhone(TextView regionCode, EditText mobileNumber);

        void openRegionPicker(Fragment fragment, int requestCode);

        void submitPhone(String regionCode, String mobileNumber);
    }
}
