/*
 * Runs the mobile-number sign-in page: a region-code label, a phone field and a password field.
 * loadData sets a default region code from the session locale and fetches the full list of region
 * codes into regionCodes. Tapping the label sends that list as JSON to a region picker, and the
 * picker's reply updates the label. Every edit, and each region change, posts a
 * CheckMobileNumberEvent with the three current values on the default EventBus; the parent view
 * also calls postCheckMobileNumberEvent when this tab is selected. The getters read the bound
 * views directly, so they work only between onCreateView and onDestroyView.
 */
package com.ixrivel.view.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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

import com.ixrivel.R;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.LoadDataFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.model.event.SignInForgotPasswordOnClickEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.select_region.SelectRegionActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SignInViewMobileNumberFragment extends LoadDataFragment implements ScreenView {
    @BindView(R.id.tv_region_code)      SourceSansTextView      tv_region_code;
    @BindView(R.id.tv_forget_password)  SourceSansTextView      tvForgetPassword;
    @BindView(R.id.et_mobile_num)       AppCompatEditText       et_mobile_num;
    @BindView(R.id.et_password)         AppCompatEditText       et_password;

    /**
     * Filled asynchronously by loadRegionCodes; it stays empty until the request succeeds, and the
     * picker receives an empty list if opened before then.
     */
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new SignInViewMobileNumberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_sign_in_view_mobile_num, container, false);
        // Binding must come before setupEnterKeyListener, which uses the bound fields; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        setupEnterKeyListener();
        return rootView;
    }

    @Override
    public void loadData() {
        loadRegionCodes();
    }

    private void loadRegionCodes() {
        // Before any selection, the label shows +86 for the simplified Chinese locale and +852
        // otherwise; the fetched list never changes the label.
        if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE))
            tv_region_code.setText("+86");
        else
            tv_region_code.setText("+852");

        APIManager.getInstance().getRegionCode(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object response) {
                // The cast checks only that the response is an ArrayList; its elements are assumed
                // to be RegionCode.
                ArrayList<RegionCode> regionCodes = (ArrayList<RegionCode>) response;
                setRegionCodes(regionCodes);
            }

            public void setRegionCodes(ArrayList<RegionCode> regionCodes) {
                // Clearing first makes each successful load replace the list rather than append,
                // so repeated loads add no duplicates. The parameter shadows the field, hence the
                // qualified this.
                SignInViewMobileNumberFragment.this.regionCodes.clear();
                SignInViewMobileNumberFragment.this.regionCodes.addAll(regionCodes);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_region_code, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region_code:
                Intent intent = getBaseActivity().createIntent(SelectRegionActivity.class,true);
                // Passes the list as JSON under "regionCodeJsonString"; request code 0 ties the
                // reply to onActivityResult.
                intent.putExtra("regionCodeJsonString",getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_forget_password:
                EventBus.getDefault().post(new SignInForgotPasswordOnClickEvent());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.log("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
                // Gson returns null for a null string, so a reply without the "selectedRegionCode"
                // extra leaves the label unchanged.
                RegionCode selectedRegionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"),RegionCode.class);
                if (selectedRegionCode != null) {
                    tv_region_code.setText(selectedRegionCode.getCode());
                    // The label has no text watcher, so the event must be posted by hand after
                    // changing it.
                    postCheckMobileNumberEvent();
                }
            }
        }
    }

    @OnTextChanged({R.id.et_mobile_num, R.id.et_password})
    public void onTextChanged() {
        postCheckMobileNumberEvent();
    }

    public void postCheckMobileNumberEvent() {
        // Values are read at the moment of posting; the region code here still carries its plus
        // sign.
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

    private void setupEnterKeyListener(){
        et_mobile_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Enter from a hardware key, or the keyboard's Done action, moves focus to the
                // password field and consumes the action; other actions fall through to default
                // handling.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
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
        // Also hands the result to the permissions dispatcher, so any request it made from this
        // fragment can complete.
        SignInViewMobileNumberFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }

    void resetRegionCode() {
        // Restores the label to the general area-code string resource, not the locale default
        // chosen in loadRegionCodes.
        tv_region_code.setText(getBaseActivity().getString(R.string.general_area_code));

    }
}
