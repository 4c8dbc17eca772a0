/*
 * Collects a region code and phone number for password recovery and passes them to a presenter.
 * onCreate sets a default code from the locale, starts loading the full region list in the
 * background, then lets an intent extra override the default. Tapping the code opens
 * SelectRegionActivity with the loaded list as JSON, and onActivityResult writes back the chosen
 * code. Sign-up sends the code without its plus sign and the normalized number to the presenter.
 * The View callback navigateToSmsVerification opens SMS verification with the same two values.
 */
package com.ixrivel.ui.forgot_password;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.ui.select_region.SelectRegionActivity;
import com.ixrivel.ui.sign_up.SignUpActivity;
import com.ixrivel.ui.sign_up.SignUpSMSActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View {

    /**
     * setupViews reads indexes 0 to 3, so this array needs at least four entries.
     */
    private int[] loginBackgrounds = {R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};

    // 手機區號
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();
    private ForgotPasswordContract.Presenter presenter;

    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_region_code)
    TextView tv_region_code;
    @BindView(R.id.et_mobile_num)
    EditText et_mobile_num;
    @BindView(R.id.gd_bg)
    Gradient gd_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_events);
        ButterKnife.bind(this);
        presenter = new ForgotPasswordPresenter(this);

        // 手機號區號
        initRegionCode();
        // The extra is applied after initRegionCode, so a caller's code replaces the locale
        // default.
        if (getIntent().getStringExtra("region_code") != null) {
            tv_region_code.setText(getIntent().getStringExtra("region_code"));
        }
        setupViews();
    }

    private void setupViews() {

        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register.getPaint().setAntiAlias(true);

        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(loginBackgrounds[i]);
            imageViews.add(iv);
        }
        gd_bg.setImageViews(imageViews);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 區號返回 監聽
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request code 0 matches the startActivityForResult call in onViewClicked. The result
            // carries the chosen RegionCode as JSON, which Gson turns back into an object; a null
            // result leaves the shown code unchanged.
            LogUtil.log("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
            RegionCode selectedRegionCode = getGson().fromJson(data
                    .getStringExtra("selectedRegionCode"), RegionCode.class);
            if (selectedRegionCode != null) {
                tv_region_code.setText(selectedRegionCode.getCode());
            }
        }
    }

    // 手機區號
    private void initRegionCode() {

        // Only a Simplified Chinese locale defaults to +86; every other locale gets +852. This
        // text stays until the user picks another code.
        if(UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            tv_region_code.setText("+86");
        } else {
            tv_region_code.setText("+852");
        }

        // The list arrives asynchronously; if the picker is opened before it loads, regionCodes is
        // still empty and an empty JSON list is sent.
        APIManager.getInstance().getRegionCode(new BaseCallback(getNavigator()) {
            @Override
            public void onAPISuccess(Object object) {
                ArrayList<RegionCode> response = (ArrayList<RegionCode>) object;
                handleRegionCodes(response);
            }

            public void handleRegionCodes(ArrayList<RegionCode> regionCodes) {
                if (isActivityAlive()) {
                    // Clearing before addAll keeps the same list object and replaces its contents,
                    // so a repeated response does not duplicate entries.
                    ForgotPasswordActivity.this.regionCodes.clear();
                    ForgotPasswordActivity.this.regionCodes.addAll(regionCodes);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_region_code, R.id.iv_clear_phone, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_register: // 註冊
                startActivity(createIntent(SignUpActivity.class, true));
                break;
            case R.id.tv_region_code: // 國碼列表
                // The whole list goes to the picker as one JSON string extra under
                // regionCodeJsonString.
                Intent intent = getNavigator().createIntent(SelectRegionActivity.class,
                        true);
                intent.putExtra("regionCodeJsonString",
                        getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_clear_phone: // 清除電話號碼
                et_mobile_num.setText("");
                break;
            case R.id.tv_sign_up:
                presenter.submitPhone(buildRequestParams());
                break;
        }
    }

    public HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Strips the plus sign: "+852" becomes "852".
        requestParams.put("region_code", tv_region_code.getText().toString().replace("+", ""));
        requestParams.put("phone_number", CurrencyUtil.normalize(et_mobile_num.getText().toString()));
        return requestParams;
    }

    @Override
    public void navigateToSmsVerification() {
        Intent intent = createIntent(SignUpSMSActivity.class, true);
        // Marks the flow as ForgotPassword for the SMS screen; region code and phone are read from
        // the views again at navigation time, in the same form as buildRequestParams.
        intent.putExtra("type", "ForgotPassword");
        intent.putExtra("region_code", tv_region_code.getText().toString().replace("+", ""));
        intent.putExtra("phone_number", CurrencyUtil.normalize(et_mobile_num.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ForgotPasswordActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onPermissionGranted() {}

}
