/*
 * Runs the sign-up screen. It collects a region code, phone number and password and hands them to
 * a SignUpContract presenter created in onCreate. The presenter is asked for region codes first,
 * and onRegionCodesLoaded keeps a copy in regionCodes. That copy is sent as JSON to
 * SelectRegionActivity, and the chosen entry comes back through onActivityResult into
 * tv_region_code. A sign-up click builds a parameter map from the three views, and goToSignUpSms
 * later reads the same views again to start SignUpSMSActivity. Link clicks open WebViewActivity or
 * SignInActivity, and the eye icon switches the password between plain and masked text.
 */
package com.evrarix.ui.sign_up;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.UrlConfig;
import com.evrarix.helper.RegionUtils;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.RegionCode;
import com.evrarix.ui.main.WebViewActivity;
import com.evrarix.ui.main.features.explore.main.BannerView;
import com.evrarix.ui.select_region.SelectRegionActivity;
import com.evrarix.ui.sign_in.SignInActivity;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpActivity extends BaseActivity implements SignUpContract.View2 {
    @BindView(R.id.gd_bg)
    BannerView gd_bg;

    @BindView(R.id.et_password)
    AppCompatEditText et_password;

    @BindView(R.id.tv_region_code)
    CustomTextView tv_region_code;

    @BindView(R.id.et_mobile_num)
    AppCompatEditText et_mobile_num;

    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;

    @BindView(R.id.tv_clause)
    CustomTextView tv_clause;

    @BindView(R.id.tv_privacy_ordinance)
    CustomTextView tv_privacy_ordinance;

    @BindView(R.id.iv_change_password)
    ImageView iv_change_password;

    private SignUpContract.Presenter presenter;

    /**
     * Background images for the banner; setupViews reads exactly indexes 0 to 3, so its loop bound
     * has to change together with this array's length.
     */
    private int[] loginBackgroundIds = new int[]{
            R.drawable.login_bg_1,
            R.drawable.login_bg_2,
            R.drawable.login_bg_3,
            R.drawable.login_bg_4
    };

    /**
     * Latest region list from the presenter; it starts empty, so opening the picker before it
     * loads sends the JSON array "[]".
     */
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();

    /**
     * Flipped on each eye-icon click; while true, the next click shows the password as plain text
     * with the open-eye icon, and while false the next click masks it again.
     */
    private boolean passwordVisible = true;

    /**
     * Both input fields as one list, bound to the same two views as et_password and et_mobile_num.
     */
    @BindViews({R.id.et_password, R.id.et_mobile_num})
    List<AppCompatEditText> editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Has to run before any view field is used, since it fills the @BindView fields and wires
        // the @OnClick handler.
        ButterKnife.bind(this);
        presenter = new SignUpPresenter(this);
        presenter.loadRegionCodes();
        setupViews();
    }

    private void setupViews() {
        // Each of the three link texts gets an underline; setFlags replaces every flag on the
        // paint, so anti-aliasing is turned back on right after it.
        tv_sign_in.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sign_in.getPaint().setAntiAlias(true);
        tv_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clause.getPaint().setAntiAlias(true);
        tv_privacy_ordinance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_ordinance.getPaint().setAntiAlias(true);
        List<ImageView> imageViews = new ArrayList<>();
        // Builds one center-cropped ImageView per background and gives the whole list to the
        // banner.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(loginBackgroundIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when the region picker is started; the picker returns its
        // choice as a JSON string under "selectedRegionCode", decoded with the base activity's
        // Gson.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Logger.log("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
            RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            // A null decode leaves the current region code text unchanged.
            if (regionCode != null) {
                tv_region_code.setText(regionCode.getCode());
            }
        }
    }

    //// OnClick

    @OnClick({R.id.iv_back, R.id.tv_sign_in, R.id.tv_region_code, R.id.tv_sign_up, R.id.tv_clause, R.id.tv_privacy_ordinance, R.id.iv_change_password})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回按钮
                finish();
                break;

            case R.id.tv_sign_in:
                startActivity(createIntent(SignInActivity.class, true));
                break;

            case R.id.tv_region_code:
                Intent intent = getActivity().createIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;

            case R.id.tv_sign_up:
                // Both fields need non-whitespace text, otherwise only a toast is shown and no
                // request is made.
                if (!TextUtils.isEmpty(et_mobile_num.getText().toString().trim()) && !TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The plus sign is stripped from the region label, so "+12" is sent as "12";
                    // each value then passes through PriceFormatter.format.
                    params.put("region_code", PriceFormatter.format(tv_region_code.getText().toString().replace("+", "")));
                    params.put("phone_number", PriceFormatter.format(et_mobile_num.getText().toString()));
                    params.put("password", PriceFormatter.format(et_password.getText().toString()));
                    presenter.requestSignUp(params);

                } else {
                    Toast.makeText(SignUpActivity.this, "手机号和密码不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_clause: // 用户协议
                intent = new Intent(SignUpActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_t_n_c));
                intent.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(intent);
                break;

            case R.id.tv_privacy_ordinance: // 隐私条款
                intent = new Intent(SignUpActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_privacy_policy));
                intent.putExtra("url", UrlConfig.getPrivacyPolicyUrl());
                startActivity(intent);
                break;

            case R.id.iv_change_password: // 显示或隐藏密码
                // Swapping the transformation method changes only how the text is drawn; the
                // stored text is left as it is.
                if (this.passwordVisible) {
                    this.et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    this.et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.iv_change_password.setImageResource(R.drawable.password_eye_close);
                }
                this.passwordVisible = !this.passwordVisible;
                this.et_password.postInvalidate();
                // Puts the caret after the last character so typing continues at the end after the
                // switch; the instanceof check skips text that is not Spannable.
                CharSequence et_password_text = et_password.getText();
                if (et_password_text instanceof Spannable) {
                    Spannable spanText = (Spannable) et_password_text;
                    Selection.setSelection(spanText, et_password_text.length());
                }
                break;
        }
    }

    //// Delegate

    @Override
    public void onRegionCodesLoaded(ArrayList<RegionCode> regionCodes) {
        // Copies into the activity's own list instead of keeping the caller's reference.
        this.regionCodes.clear();
        this.regionCodes.addAll(regionCodes);
        // Showing the codes is handed to BusinessRegisterContract along with this activity; the
        // same class also receives the permission results passed on in onRequestPermissionsResult.
        BusinessRegisterContract.showRegionCodesWithPermissionCheck(this, regionCodes);
    }

    @Override
    public void goToSignUpSms() {
        // Reads the three views again at this point, so the SMS screen gets whatever they hold
        // when this is called; the type "SignUp" selects the registration branch of
        // SignUpSMSActivity, and the key names match what that activity reads.
        Intent intent = createIntent(SignUpSMSActivity.class, true);
        intent.putExtra("type", "SignUp");
        intent.putExtra("password", PriceFormatter.format(et_password.getText().toString()));
        intent.putExtra("region_code", PriceFormatter.format(tv_region_code.getText().toString().replace("+", "")));
        intent.putExtra("phone_number", PriceFormatter.format(et_mobile_num.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BusinessRegisterContract.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //// UI

    void showRegionCodes(ArrayList<RegionCode> regionCodes) {
        // Package-private so code in this package can call it; it shows the value
        // RegionUtils.getDefaultRegionCode returns for the given list.
        tv_region_code.setText(RegionUtils.getDefaultRegionCode(this, regionCodes));
    }

    void showDefaultRegionCode() {
        // Fallback that shows the general area code string resource instead of a value from the
        // list.
        tv_region_code.setText(getActivity().getString(R.string.general_area_code));
    }
}
