/*
 * Screen for entering a new phone number: the region code view opens a picker, edits to the number
 * field ask the presenter to validate both fields, and the presenter answers through
 * showContactResult, which sets the field's icon and hint and enables or disables submit. Submit
 * asks the presenter to save the contact, and onContactSaved then opens SetPhoneActivity with the
 * normalized region code and number. The view fields are filled by ButterKnife.bind in onCreate,
 * which also attaches the listeners that call these handlers.
 */
package com.ixrivel.ui.activity.my.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.presenter.PhoneNumberValidator;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.ui.activity.login.SelectRegionActivity;
import com.ixrivel.ui.contract.ContactPresenter;
import com.ixrivel.ui.contract.ContactView;
import com.ixrivel.ui.view.SourceSansEditText;
import com.ixrivel.utils.PriceFormatter;

public class PhoneSetActivity extends com.ixrivel.base.BaseActivity implements ContactView {

    private ContactPresenter presenter;

    SourceSansEditText et_mobile_num;
    com.ixrivel.ui.view.SourceSansTextView tv_region_code;
    com.ixrivel.ui.view.SourceSansTextView tv_submit;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region_code:
                // Request code 0 must match the case handled in onActivityResult.
                Intent intent = getBaseActivity2().createIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", "");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_submit:
                // Strips every plus sign from the region code before saving, so a displayed "+1"
                // is sent as "1".
                presenter.saveContact(tv_region_code.getText().toString().replaceAll("\\+", ""), et_mobile_num.getText().toString());
                break;
        }
    }

    public void onTextChanged() {
        presenter.bindFields(tv_region_code, et_mobile_num);
    }

    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AppCompatEditText editText = (AppCompatEditText) v;
            // Index 2 of getCompoundDrawables is the right-hand drawable set by showContactResult;
            // without it every touch falls through to normal handling.
            if (editText.getCompoundDrawables()[2] != null) {
                float x = event.getX();
                int width = v.getWidth();
                int drawableWidth = editText.getCompoundDrawables()[2].getBounds().width();
                // The hit zone spans twice the icon width from the right edge: with a 600 px wide
                // field and a 40 px icon, an x of 520 or more counts as a tap on the icon.
                if (x >= width - drawableWidth * 2) {
                    String hint = (String) v.getTag();
                    if (hint.length() > 0) {
                        getBaseActivity2().showMessageDialog(hint);
                    }
                    // The release is consumed even when the hint is empty, so the field's own
                    // handling of that tap is skipped.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void showContactResult(EditText editText, boolean success, String hint) {
        // The right drawable and the tag are read back by onTouch, which shows the tag as a
        // message when the icon is tapped.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, success ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        editText.setTag(hint);
        tv_submit.setEnabled(success);
        // Half opacity marks submit as disabled.
        tv_submit.setAlpha(success ? 1f : 0.5f);
    }

    @Override
    public void onContactSaved() {
        Intent intent = new Intent(this, SetPhoneActivity.class);
        intent.putExtra("regionCode", PriceFormatter.normalize(tv_region_code.getText().toString()));
        intent.putExtra("mobileNumber", PriceFormatter.normalize(et_mobile_num.getText().toString()));
        startActivity(intent);
    }

    void showDefaultRegionCode() {
        tv_region_code.setText(getBaseActivity2().getString(R.string.general_area_code));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {

                    case Activity.RESULT_OK:
                        // Keeps the current code if the returned JSON parses to null, but
                        // revalidates the fields in either case.
                        RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
                        if (regionCode != null) {
                            tv_region_code.setText(regionCode.getCode());
                        }
                        presenter.bindFields(tv_region_code, et_mobile_num);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_more_view_profile_change_phone);

        ButterKnife.bind(this);

        presenter = new PhoneNumberValidator(this);

        // Submit starts disabled until the presenter reports a valid result through
        // showContactResult.
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PhoneStatePermissions together with this activity.
        PhoneStatePermissions.handlePhoneStateResult(this, requestCode, grantResults);
    }
}
