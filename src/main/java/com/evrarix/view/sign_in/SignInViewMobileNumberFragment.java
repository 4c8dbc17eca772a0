/*
 * The mobile-number login form, with a region code picker, a phone number field and a password
 * field. Region codes are fetched from the API in loadData, kept in regions and shown through
 * BusinessRegisterContract; tapping the code opens SelectRegionActivity with that list as JSON and
 * shows the chosen code on return. Each text edit and each region change posts a
 * CheckMobileNumberEvent with the current three values on the default EventBus, and SignInView
 * reads the same values through the getters.
 */
package com.evrarix.view.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.ScreenCallback;
import com.evrarix.helper.LoadableFragment;
import com.evrarix.helper.RegionHelper;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.RegionCode;
import com.evrarix.model.event.CheckMobileNumberEvent;
import com.evrarix.model.event.ForgetPasswordEvent;
import com.evrarix.ui.select_region.SelectRegionActivity;
import com.evrarix.view.widget.CustomTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SignInViewMobileNumberFragment extends LoadableFragment implements ScreenCallback {

    @BindView(R.id.tv_region_code)
    CustomTextView tv_region_code;
    @BindView(R.id.et_mobile_num)
    AppCompatEditText et_mobile_num;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.tv_forget_password)
    CustomTextView tvForgetPassword;
    Unbinder unbinder;

    /**
     * The latest region list from the API; it starts empty, so opening the picker before loading
     * finishes sends an empty JSON array.
     */
    private ArrayList<RegionCode> regions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.frag_sign_in_view_mobile_num, container, false);
        // The Unbinder kept here is released in onDestroyView, so the bound fields are usable only
        // between these two calls.
        unbinder = ButterKnife.bind(this, view);
        initEditorActions();
        return view;
    }

    @Override
    public void loadData() {
        loadRegions();
    }

    private void loadRegions() {
        ApiClient.getInstance().getRegionCodes(new ApiCallback<ArrayList<RegionCode>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<RegionCode> response) {
                // Clearing before refilling makes a repeated load replace the entries rather than
                // duplicate them.
                regions.clear();
                regions.addAll(response);
                BusinessRegisterContract.showRegionNameWithCheck(SignInViewMobileNumberFragment.this, response);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The binding attaches this to both tv_region_code and tv_forget_password; the tapped view's
     * id picks the branch.
     */
    @OnClick
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_region_code: {
                Intent intent = getBaseActivity().newIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", getGson().toJson(regions));
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.tv_forget_password: {
                EventBus.getDefault().post(new ForgetPasswordEvent());
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one the region picker uses, with RESULT_OK is handled; a
        // cancelled pick leaves the current code unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Logger.d("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
            RegionCode code = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            // When the returned extra is missing, Gson yields null and nothing changes; otherwise
            // the new code is shown and posted again with the current number and password.
            if (code != null) {
                tv_region_code.setText(code.getCode());
                postLoginInfo();
            }
        }
    }

    @OnTextChanged(value = {R.id.et_mobile_num, R.id.et_password},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        postLoginInfo();
    }

    /**
     * The event is built from the live field contents on each call, so listeners always see the
     * values as they are at that moment.
     */
    public void postLoginInfo() {
        EventBus.getDefault().post(new CheckMobileNumberEvent(getRegionCode(), getMobileNumber(), getPassword()));
    }

    public String getRegionCode() {
        return tv_region_code.getText().toString();
    }

    public String getMobileNumber() {
        return et_mobile_num.getText().toString();
    }

    public String getPassword() {
        return et_password.getText().toString();
    }

    private void initEditorActions() {
        et_mobile_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key or the keyboard's Done action moves focus to the password;
                // returning true consumes the event so the keyboard does not handle it too.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    et_password.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BusinessRegisterContract.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the code that RegionHelper.getLocalRegionCode selects from the loaded list.
     */
    void showRegionName(ArrayList<RegionCode> result) {
        tv_region_code.setText(RegionHelper.getLocalRegionCode(getBaseActivity(), result));
    }

    /**
     * Used when no region list is available, showing the general area code string resource.
     */
    void showDefaultRegion() {
        tv_region_code.setText(getBaseActivity().getString(R.string.general_area_code));
    }
}
