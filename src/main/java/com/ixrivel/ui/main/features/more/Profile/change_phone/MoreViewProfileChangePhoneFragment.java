/*
 * Collects a new phone number as a region-code label plus a mobile-number field, keeping submit
 * disabled until the presenter reports the number valid. The presenter is created before
 * ButterKnife binds the views and is started in onActivityCreated. After that, each keystroke and
 * each region picked from the picker re-runs validatePhone. The answer comes back through
 * showPhoneValidity, which toggles submit and stores an icon and message on the field. Submitting
 * hands the digits to the presenter, which calls openVerifyCode to push the code-entry screen.
 * Tapping the field's right-hand icon shows the stored message.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreViewProfileChangePhoneFragment extends BaseFragment implements ChangePhoneContract.View {


    @BindView(R.id.tv_region_code)
    SourceSansTextView tv_region_code;
    @BindView(R.id.et_mobile_num)
    SourceSansEditText et_mobile_num;
    @BindView(R.id.tv_submit)
    SourceSansTextView tv_submit;

    Unbinder unbinder;


    private ChangePhoneContract.Presenter presenter;

    public static Fragment newInstance() {
        return new MoreViewProfileChangePhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Submit starts disabled at half opacity, the same 0.5 alpha that showPhoneValidity uses
        // for an invalid number, so the look stays consistent before the first validation.
        View container_view = inflater.inflate(R.layout.frag_more_view_profile_change_phone, container, false);
        presenter = new ChangePhonePresenter(this);
        // Binding must follow inflation, and the returned unbinder is kept so onDestroyView can
        // release the views and listeners.
        unbinder = ButterKnife.bind(this, container_view);
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5F);
        return container_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
        // The default code depends on the session locale: +86 for simplified Chinese and +852 for
        // every other locale. It is set after presenter.start() has run.
        if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE))
            tv_region_code.setText("+86");
        else
            tv_region_code.setText("+852");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 0 is the one passed to openRegionPicker in onViewClicked, so only
            // results from the region picker land here.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Get regionCode
                    RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
                    // A null parse leaves the previous code in place, but validation still runs
                    // either way, so the submit state always matches the label shown.
                    if (regionCode != null)
                        tv_region_code.setText(regionCode.getCode());
                    presenter.validatePhone(tv_region_code,et_mobile_num);
                }
                break;
        }
    }

    @OnClick({R.id.tv_region_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_region_code:
                presenter.openRegionPicker(this, 0);
                break;

            case R.id.tv_submit:
                // Every "+" is stripped before submitting, so "+852" becomes "852"; the number
                // text is passed as typed.
                presenter.submitPhone(tv_region_code.getText().toString().replaceAll("\\+", ""), et_mobile_num.getText().toString());
                break;
        }
    }

    @OnTextChanged({R.id.et_mobile_num})
    public void onTextChanged() {
        presenter.validatePhone(tv_region_code,et_mobile_num);
    }

    @Override
    public void onRegionCodesLoaded(ArrayList<RegionCode> regionCodes) {

    }


    @Override
    public void openVerifyCode() {

        // Open Verify page
        FragmentNavigator.addFragment(getMainActivity().getFragmentContainer(),
                                    MoreViewProfileChangePhoneVerifyCodeFragment.newInstance(
                                            CurrencyUtil.normalize(tv_region_code.getText().toString()),
                                            CurrencyUtil.normalize(et_mobile_num.getText().toString()))
                                            );
    }



    @Override
    public void showPhoneValidity(EditText editText, boolean isValid, String validityMessage) {
        // The third argument is the right-hand drawable slot, which holds either the check or the
        // error icon. The message goes into the view's tag, where onTouch reads it back.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isValid ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        editText.setTag(validityMessage);
        tv_submit.setEnabled(isValid);
        tv_submit.setAlpha(isValid ? 1.0F : 0.5F);
    }

    @OnTouch({R.id.et_mobile_num})
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger-up event is handled. Index 2 of getCompoundDrawables is the right-hand
        // drawable, and the hit zone is twice its width from the right edge. For example, a 600px
        // field with a 48px icon reacts to taps at x >= 504.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AppCompatEditText editText = (AppCompatEditText) view;
            if (editText.getCompoundDrawables()[2] != null)
                if (event.getX() >= (view.getWidth() - editText.getCompoundDrawables()[2].getBounds().width() * 2)) {
                    String message = (String) view.getTag();
                    // An empty message still consumes the tap but shows nothing. Returning true
                    // keeps the field from handling this event itself.
                    if (message.length() > 0)
                        getHostActivity().showMessage(message);
                    return true;
                }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MoreViewProfileChangePhoneFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Replaces the locale-based default with the general_area_code string resource.
     */
    void showDefaultRegionCode() {
        tv_region_code.setText(getHostActivity().getString(R.string.general_area_code));
    }

}
