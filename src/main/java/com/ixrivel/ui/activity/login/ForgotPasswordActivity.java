/*
 * Screen that starts the forgot-password flow. The user picks a region code and enters a mobile
 * number, and submitting sends a password-code request built from those two fields. onCreate binds
 * the views, creates the presenter, shows a default region code chosen by app locale, requests the
 * region list, and applies any region code passed in by the caller. Tapping the region code opens
 * a picker with the list serialized as JSON; the choice comes back through onActivityResult under
 * request code 0.
 */
package com.ixrivel.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.SignInPresenter;
import com.ixrivel.ui.contract.SignInPresenterImpl;
import com.ixrivel.ui.contract.SignInView;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ForgotPasswordActivity extends BaseActivity implements SignInView {

    TextView tv_register;
    TextView tv_region_code;
    EditText et_mobile_num;
    Gradient gd_bg;

    /**
     * initBackgroundImages loops exactly four times over this array, so it must keep at least four
     * entries.
     */
    private int[] bgImages = {R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};

    /**
     * Serialized with Gson and passed to the region picker whenever the region code is tapped.
     */
    ArrayList<RegionCode> regionCodes = new ArrayList<RegionCode>();

    private SignInPresenter presenter;

    private void loadRegionCodes() {
        // Default prefix: +86 when the app locale is simplified Chinese, +852 for any other
        // locale. onCreate may then overwrite it with a caller-supplied code.
        if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            tv_region_code.setText("+86");
        } else {
            tv_region_code.setText("+852");
        }
        APIManager.getInstance().getRegionCode(new ForgotPasswordRegionCallback(
                this, getBaseActivity2()));
    }


    private void initBackgroundImages() {
        // The register link is underlined here because this method runs once from onCreate, after
        // the views are bound.
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register.getPaint().setAntiAlias(true);
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(bgImages[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }


    /**
     * Opens the SMS step in forgot-password mode with send_type 2. The region code loses its plus
     * sign, so "+852" is sent as "852", and the number goes through PriceFormatter.encode.
     */
    public void startSmsVerification() {
        Intent intent = createIntent(SignUpSMSActivity.class, true);
        intent.putExtra("type", "ForgotPassword");
        intent.putExtra("send_type", 2);
        intent.putExtra("region_code", tv_region_code.getText().toString().replace("+", ""));
        intent.putExtra("phone_number", PriceFormatter.encode(et_mobile_num.getText().toString()));
        startActivity(intent);
    }

    /**
     * Uses the same keys and the same transforms as startSmsVerification, so the send-code request
     * and the SMS screen receive matching values.
     */
    public HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("region_code", tv_region_code.getText().toString().replace("+", ""));
        params.put("phone_number", PriceFormatter.encode(et_mobile_num.getText().toString()));
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 belongs only to the region picker launch. If Gson yields null, the
        // current code is left as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            RegionCode selectedRegionCode = getGson().fromJson(
                    data.getStringExtra("selectedRegionCode"), RegionCode.class);
            if (selectedRegionCode != null) {
                tv_region_code.setText(selectedRegionCode.getCode());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        presenter = new SignInPresenterImpl(this);
        String regionCode = getIntent().getStringExtra("region_code");
        // The locale default is set first, so a region_code extra checked afterwards takes
        // precedence over it.
        loadRegionCodes();
        if (regionCode != null) {
            tv_region_code.setText(regionCode);
        }
        initBackgroundImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to ForgotPasswordPermissionHelper together with this
        // activity.
        ForgotPasswordPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                startActivity(createIntent(SignUpActivity.class, true));
                break;
            case R.id.iv_clear_phone:
                et_mobile_num.setText("");
                break;
            case R.id.tv_sign_up:
                // Submit sends the region and encoded number, and ForgotPasswordResetCallback
                // handles the reply.
                APIManager.getInstance().sendPasswordCode(new ForgotPasswordResetCallback(
                        this, getBaseActivity2()), buildRequestParams());
                break;
            case R.id.tv_region_code:
                // Request code 0 ties this launch to the check in onActivityResult.
                Intent intent = getBaseActivity2().createIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
        }
    }

    void updateView() {}

}
