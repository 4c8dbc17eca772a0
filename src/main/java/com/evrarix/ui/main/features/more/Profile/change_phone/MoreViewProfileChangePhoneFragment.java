/*
 * Holds the screen where a user picks a region code and types a new mobile number. Each edit of
 * the number, and each region picked from the picker, asks the presenter to validate both fields.
 * The presenter answers through showRegionCodeState, which sets the status icon and its message
 * and enables or disables submit. Submit hands the presenter the region code without plus signs
 * and the raw number, and the presenter then calls openVerifyCodePage. The region list is loaded
 * once the activity exists. It goes to MediaPicker behind a permission check, and the region code
 * ends up filled by setRegionNameFromList or setDefaultRegionCode.
 */
package com.evrarix.ui.main.features.more.Profile.change_phone;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.RegionUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.model.data.RegionCode;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;

public class MoreViewProfileChangePhoneFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    @BindView(R.id.tv_region_code)
    CustomTextView tv_region_code;

    @BindView(R.id.et_mobile_num)
    AppEditText et_mobile_num;

    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;

    /**
     * Created in onCreateView, so it already exists when onActivityCreated, the click handlers and
     * onActivityResult use it.
     */
    private BusinessRegisterContract.BusinessRegisterPresenter presenter;

    Unbinder unbinder;

    public static Fragment newInstance() {
        return new MoreViewProfileChangePhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_view_profile_change_phone, container, false);
        presenter = new MoreViewProfileChangePhonePresenter(this);
        unbinder = ButterKnife.bind(this, view);
        // Submit starts disabled and half-transparent, the same look showRegionCodeState gives an
        // invalid number, until the presenter reports a valid one.
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5f);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenter and the bound views are both in place when the
        // list comes back through showRegionList.
        presenter.loadRegionList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one passed to openRegionPicker below. The extra carries a
        // RegionCode as JSON. If it parses to null, the old code stays on screen, but the pair is
        // still revalidated.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            RegionCode obj = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            if (obj != null)
                tv_region_code.setText(obj.getCode());
            presenter.validatePhone(tv_region_code, et_mobile_num);
        }
    }

    @OnClick({R.id.tv_region_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region_code:
                // The picker's answer comes back through onActivityResult with request code 0.
                presenter.openRegionPicker(this, 0);
                break;
            case R.id.tv_submit:
                // Every plus sign is stripped from the region code, so "+44" is submitted as "44".
                // The number is sent exactly as typed.
                presenter.submitPhone(tv_region_code.getText().toString().replaceAll("\\+", ""), et_mobile_num.getText().toString());
        }
    }

    @OnTextChanged(value = R.id.et_mobile_num)
    public void onTextChanged() {
        presenter.validatePhone(tv_region_code, et_mobile_num);
    }

    // A tap on the right-hand status icon shows the message kept in the view's tag
    @OnTouch(R.id.et_mobile_num)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a finger lift counts. Drawable index 2 is the right-hand one. The hit zone is twice
        // the icon's width, measured from the right edge. For example, with a view 600 wide and an
        // icon 48 wide, any x of 504 or more matches.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            AppCompatEditText et = ((AppCompatEditText)view);
            if(et.getCompoundDrawables()[2]!=null)
                if(motionEvent.getX() >= (view.getWidth()-((et.getCompoundDrawables())[2]).getBounds().width()*2)) {
                    String imageName = (String) view.getTag();
                    // The tag is the message stored by showRegionCodeState. An empty one shows
                    // nothing, but the touch is still consumed by returning true. Touches outside
                    // the zone return false, so the field handles them normally.
                    if (imageName.length() > 0) {
                        getBaseActivity().showMessage(imageName);
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to MediaPicker together with this fragment, so the
        // permission-checked region lookup started in showRegionList can go on.
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void openVerifyCodePage() {
        // The verify page gets the values currently on screen, each passed through
        // PriceFormatter.normalize, rather than the stripped values given to submitPhone.
        FragmentNavigator.push(getContainer().getContainerManager()
                , MoreViewProfileChangePhoneVerifyCodeFragment.newInstance(PriceFormatter.normalize(tv_region_code.getText().toString())
                        , PriceFormatter.normalize(et_mobile_num.getText().toString())));
    }

    @Override
    public void showRegionCodeState(EditText editText, boolean isEnabled, String imageName) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0
                , (isEnabled ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad), 0);
        // onTouch reads this tag when the icon is tapped.
        editText.setTag(imageName);
        // Validation drives the submit button, so it is enabled only after the presenter reports a
        // valid pair.
        tv_submit.setEnabled(isEnabled);
        tv_submit.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    @Override
    public void showRegionList(ArrayList<RegionCode> list) {
        MediaPicker.setRegionNameFromListWithPermissionCheck(this, list);
    }

    /**
     * Package-private so code outside this class but in the same package can fill the region code,
     * here from the list using RegionUtils.findRegionCode.
     */
    void setRegionNameFromList(ArrayList<RegionCode> list) {
        String countryCode = RegionUtils.findRegionCode(getBaseActivity(), list);
        tv_region_code.setText(countryCode);
    }

    /**
     * Sets the region code from a string resource instead of the region list.
     */
    void setDefaultRegionCode() {
        tv_region_code.setText(getBaseActivity().getString(R.string.general_area_code));
    }
}
