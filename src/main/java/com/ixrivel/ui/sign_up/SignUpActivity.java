/*
 * Drives the phone-number sign-up screen. onCreate binds views, asks the presenter for region
 * codes and picks a default dialling prefix from the session locale; after that, onViewClicked
 * routes taps by view id. The presenter reports back through onRegionCodesLoaded, which fills the
 * list later sent to the region picker. It also calls navigateToSmsVerification, which opens the
 * SMS step with the same encoded region, phone and password as the sign-up request. The picker's
 * choice returns in onActivityResult under request code 0 and replaces the prefix label.
 */
package com.ixrivel.ui.sign_up;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.ui.select_region.SelectRegionActivity;
import com.ixrivel.ui.sign_in.SignInActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SignUpActivity extends BaseActivity implements SignUpContract.SignUpView {

    @BindViews({R.id.et_password, R.id.et_mobile_num})
    List<AppCompatEditText> editTexts;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.tv_region_code)
    SourceSansTextView tv_region_code;
    @BindView(R.id.et_mobile_num)
    AppCompatEditText et_mobile_num;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_clause)
    SourceSansTextView tv_clause;
    @BindView(R.id.tv_privacy_ordinance)
    SourceSansTextView tv_privacy_ordinance;
    @BindView(R.id.iv_change_password)
    ImageView iv_change_password;
    @BindView(R.id.gd_bg)
    Gradient gd_bg;

    private SignUpContract.SignUpPresenter presenter;

    /**
     * Four drawables, turned into ImageViews in initUi and handed to the Gradient background in
     * this order.
     */
    private int[] backgroundResIds = new int[]{
            R.drawable.login_bg_1,
            R.drawable.login_bg_2,
            R.drawable.login_bg_3,
            R.drawable.login_bg_4
    };
    /**
     * Replaced wholesale by onRegionCodesLoaded. It stays empty until the presenter delivers, and
     * in that case the picker receives an empty list.
     */
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();
    /**
     * True means the next tap on the eye icon reveals the password. It starts true, so the first
     * tap shows the text, and after that the flag alternates.
     */
    private boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_events);
        // Views must be bound before tv_region_code is set below and before initUi styles the
        // labels and fills gd_bg.
        ButterKnife.bind(this);

        presenter = new SignUpPresenterImpl(this);
        presenter.loadRegionCodes();

        // Default prefix: a session locale equal to Locale.SIMPLIFIED_CHINESE gives +86, any other
        // locale gives +852. A later picker result overwrites it.
        if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            tv_region_code.setText("+86");
        } else {
            tv_region_code.setText("+852");
        }
        initUi();
    }

    private void initUi() {
        // setFlags replaces the whole flag set with the underline flag, which would drop
        // anti-aliasing, so setAntiAlias(true) must follow it for each of the three labels.
        tv_sign_in.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sign_in.getPaint().setAntiAlias(true);
        tv_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clause.getPaint().setAntiAlias(true);
        tv_privacy_ordinance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_ordinance.getPaint().setAntiAlias(true);
        List<ImageView> views = new ArrayList<>();
        // Builds one center-cropped ImageView per resource id, so the Gradient receives ready
        // views rather than ids.
        for (int i = 0; i < backgroundResIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(backgroundResIds[i]);
            views.add(imageView);
        }
        gd_bg.setImageViews(views);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when opening SelectRegionActivity below. Any result other
        // than RESULT_OK, such as a cancelled pick, leaves the prefix unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            LogUtil.log("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
            // The extra is a JSON string parsed into a RegionCode. Only a non-null result updates
            // the label, which shows getCode() as is.
            RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            if (regionCode != null) {
                tv_region_code.setText(regionCode.getCode());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_region_code, R.id.tv_sign_up, R.id.tv_sign_in, R.id.tv_clause, R.id.tv_privacy_ordinance, R.id.iv_change_password})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_region_code:
                // The loaded codes are serialised to JSON for the picker, and its answer comes
                // back to onActivityResult with request code 0.
                intent = getActivity().createIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sign_up:
                // Trimmed text is checked, so a field of only spaces counts as empty and shows the
                // toast without calling the presenter. The values put into params below are the
                // untrimmed text.
                if (TextUtils.isEmpty(et_mobile_num.getText().toString().trim()) || TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.sign_layout_phone_password_noempty), Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // The leading plus sign is stripped before encoding; for example, a label of +852
                // is sent as the encoded form of 852.
                params.put("region_code", CurrencyUtil.encode(tv_region_code.getText().toString().replace("+", "")));
                params.put("phone_number", CurrencyUtil.encode(et_mobile_num.getText().toString()));
                params.put("password", CurrencyUtil.encode(et_password.getText().toString()));
                presenter.signUp(params);
                break;
            case R.id.tv_sign_in:
                startActivity(createIntent(SignInActivity.class, true));
                break;
            case R.id.tv_clause:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_t_n_c));
                intent.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(intent);
                break;
            case R.id.tv_privacy_ordinance:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_privacy_policy));
                intent.putExtra("url", UrlConfig.getPrivacyPolicyUrl());
                startActivity(intent);
                break;
            case R.id.iv_change_password:
                // HideReturnsTransformationMethod shows the characters as plain text, while
                // PasswordTransformationMethod masks them. First tap (flag true): text shown, open
                // eye, flag becomes false. Second tap: text masked, closed eye, flag true again.
                if (passwordVisible) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置密码显示
                    iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码隐藏
                    iv_change_password.setImageResource(R.drawable.password_eye_close);
                }
                passwordVisible = !passwordVisible;
                et_password.postInvalidate();
                // Puts the cursor back at the end of the text after the switch. setSelection needs
                // a Spannable, hence the instanceof check.
                Editable etable = et_password.getText();
                if (etable instanceof Spannable) {
                    Selection.setSelection((Spannable) etable, etable.length());
                }
                break;
        }
    }

    @Override
    public void onRegionCodesLoaded(ArrayList<RegionCode> regionCodes) {
        // Clearing first makes a repeated load replace the list instead of appending duplicates,
        // and addAll copies the elements into this activity's own list.
        this.regionCodes.clear();
        this.regionCodes.addAll(regionCodes);
    }

    @Override
    public void navigateToSmsVerification() {
        // The inputs are read again at this moment and encoded the same way as the sign-up params,
        // so the SMS screen gets whatever they hold when the presenter calls back. The type extra
        // marks the flow as sign-up.
        Intent intent = createIntent(SignUpSMSActivity.class, true);
        intent.putExtra("type", "SignUp");
        intent.putExtra("password",CurrencyUtil.encode(et_password.getText().toString()));
        intent.putExtra("region_code",CurrencyUtil.encode(tv_region_code.getText().toString().replace("+", "")));
        intent.putExtra("phone_number", CurrencyUtil.encode(et_mobile_num.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionHelper after the framework's own handling.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Replaces the prefix with the general_area_code string resource; unlike onCreate, it ignores
     * the locale.
     */
    void resetRegionCode() {
        tv_region_code.setText(getActivity().getString(R.string.general_area_code));
    }
}
