/*
 * Sign-up screen that collects a region code and mobile number and asks the server to send a
 * verification code, or starts third-party authorization through ShareSDK. onCreate reads the
 * send_type, platform_type and third_id extras, and sendType then sets the remark text, whether
 * the third-party row is shown and which code type is requested. Region codes come from the
 * presenter into regionCodes and go as JSON to SelectRegionActivity; the chosen code returns
 * through onActivityResult. Clicks arrive through SignUpActivity_ViewBinding at onViewClicked, and
 * ShareSDK reports authorization results to onComplete, onError or onCancel.
 */
package com.ixrivel.ui.activity.login;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.RegionPresenterImpl;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.api.ThirdInfo;
import com.ixrivel.model.api.WechatData;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.contract.RegionCodeView;
import com.ixrivel.ui.contract.StartPresenter;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.UrlConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 注册界面
 */
public class SignUpActivity extends BaseActivity implements RegionCodeView, PlatformActionListener {

    /**
     * Created in onCreate; calling onStart on it is expected to deliver region codes back through
     * showRegionCodes.
     */
    private StartPresenter presenter;

    /**
     * initViews reads exactly four entries by index, so this array must keep at least four
     * drawables.
     */
    private int[] backgroundIds = {
            R.drawable.login_bg_1,
            R.drawable.login_bg_2,
            R.drawable.login_bg_3,
            R.drawable.login_bg_4
    };
    /**
     * Both default to 0 when the extra is missing; sendType 4 hides the sign-in link and
     * third-party row, and 1 or 5 only change the remark text.
     */
    int sendType, platformType;
    String thirdId;
    /**
     * Replaced in place by showRegionCodes and serialized to JSON when the region picker opens; it
     * is still empty if the presenter has not reported yet.
     */
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();
    /**
     * Starts true, and a click while true reveals the text, so the flag means "the next click
     * reveals" rather than "the text is visible".
     */
    private boolean passwordVisible = true;


    /**
     * Bound to the same two views as et_password and et_mobile_num, in that order.
     */
    List<AppCompatEditText> editTexts;
    AppCompatEditText et_password;
    SourceSansTextView tv_region_code;
    AppCompatEditText et_mobile_num;
    TextView tv_sign_up;
    TextView tv_sign_in;
    SourceSansTextView tv_wechat_flag;//微信提示标签
    SourceSansTextView tv_facebook_flag;//脸书提示标签
    SourceSansTextView tv_remark;//提示标签
    SourceSansTextView tv_third_remark;//三方登录提示标签
    SourceSansTextView tv_clause;//条款条件
    SourceSansTextView tv_privacy_ordinance;//私隐条例

    ImageView iv_change_password;
    LinearLayout ll_third_login;//三方登录的 layout
    Gradient gd_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must run before any view field is touched below, because the generated binding is what
        // assigns them.
        ButterKnife.bind(SignUpActivity.this);

        sendType = getIntent().getIntExtra("send_type", 0);
        platformType = getIntent().getIntExtra("platform_type", 0);
        thirdId = getIntent().getStringExtra("third_id");

        /** 区号选择 **/
        presenter = new RegionPresenterImpl(this);
        // Region codes arrive later through showRegionCodes; until then the picker receives an
        // empty list.
        presenter.onStart();


        /**
         * 本地化 默认地区
         */
        //如果是国内，电话区号 +86
        if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE))
            tv_region_code.setText("+86");
        else {//其他区域 +852
            tv_region_code.setText("+852");

        }

        // INVISIBLE keeps the hidden views' space in the layout; any sendType other than 4, 1 or 5
        // leaves the layout's own remark text.
        if (sendType == 4) {
            tv_remark.setText(getString(R.string.activity_Sign_successful_after_verification));
            tv_sign_in.setVisibility(View.INVISIBLE);
            tv_third_remark.setVisibility(View.INVISIBLE);
            ll_third_login.setVisibility(View.INVISIBLE);
        } else if (sendType == 1) {
            tv_remark.setText(getString(R.string.activity_sign_up_now));
        } else if (sendType == 5) {
            tv_remark.setText(getString(R.string.activity_log_verification_code));
        }

        initViews();


        //支持 的登录方式
        //支持微信登录
        if (AppPreferences.getLoginFlag().contains("1")) tv_wechat_flag.setVisibility(View.VISIBLE);
            //支持脸书登录
        else if (AppPreferences.getLoginFlag().contains("2")) {
            tv_facebook_flag.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handled entirely by SignUpPermissionHelper with this activity and
        // the request code.
        SignUpPermissionHelper.handlePermissionResult(SignUpActivity.this, requestCode, grantResults);
    }

    private void initViews() {
        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing is
        // switched back on right after.
        tv_sign_in.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); /** 注册|登录**/
        tv_sign_in.getPaint().setAntiAlias(true);

        tv_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); /** 条款条件 **/
        tv_clause.getPaint().setAntiAlias(true);

        tv_privacy_ordinance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);/** 私隐条例 **/
        tv_privacy_ordinance.getPaint().setAntiAlias(true);
        // Adds the existing background images.
        List<ImageView> imageViews = new ArrayList<>();
        // Builds one center-cropped ImageView per background drawable and hands all four to the
        // Gradient view.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(backgroundIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }


    /**
     * Called by the binding's debounced listeners; any view id not matched here is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_change_password:
                /**
                 * 切换密码显示模式
                 */
                if (passwordVisible) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_close);
                }
                passwordVisible = !passwordVisible;
                // Changing the transformation method leaves the cursor where Android puts it, so
                // it is moved back to the end of the text.
                et_password.postInvalidate();
                // Move the cursor to the end of the text.
                Editable text = et_password.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection(text, text.length());
                }
                break;

            case R.id.tv_sign_up:
                /**
                 * 注册/登录
                 */
                if (TextUtils.isEmpty(et_mobile_num.getText().toString().trim())) {
                    Toast.makeText(SignUpActivity.this, getString(R.string.activity_mobile_number_can_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The "+" is stripped before normalizing, so "+852" is sent as "852"; the last
                // argument keeps 4 for sendType 4 and turns every other value, including 1 and 0,
                // into 5.
                APIManager.getInstance().sendRegisterCode(
                        new SignUpSuccessCallback(SignUpActivity.this, getBaseActivity2()),
                        PriceFormatter.normalize(tv_region_code.getText().toString().replace("+", "")),
                        PriceFormatter.normalize(et_mobile_num.getText().toString()),
                        sendType != 4 ? 5 : 4);
                break;
            case R.id.tv_clause:
                /**
                 * 用户协议
                 */
                Intent intentClause = new Intent(SignUpActivity.this, WebViewActivity.class);
                intentClause.putExtra("title", getString(R.string.more_about_t_n_c));
                intentClause.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(intentClause);
                break;
            case R.id.tv_privacy_ordinance:
                /**
                 * 隐私条例
                 */
                Intent intentPrivacy = new Intent(SignUpActivity.this, WebViewActivity.class);
                intentPrivacy.putExtra("title", getString(R.string.more_about_privacy_policy));
                intentPrivacy.putExtra("url", UrlConfig.getPrivacyUrl());
                startActivity(intentPrivacy);
                break;

            case R.id.tv_region_code:
                // Request code 0 is the one onActivityResult matches; the picker gets the current
                // region list as JSON.
                Intent intent = getBaseActivity2().createIntent(SelectRegionActivity.class, true);
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sign_in:
                startActivity(createIntent(SignInActivity.class, true));
                break;

            case R.id.tv_wechat_login://微信登录
                authorizeThirdParty(Wechat.NAME);
                break;

            case R.id.iv_facebook_login: //脸书登录
                authorizeThirdParty(Facebook.NAME);
                break;
        }
    }

    @Override
    public void showRegionCodes(ArrayList<RegionCode> regionCodes) {
        this.regionCodes.clear();
        this.regionCodes.addAll(regionCodes);
    }

    /**
     * 设置默认区号
     */
    void setDefaultRegionCode() {
        // Sets the text from a string resource and ignores the locale check done in onCreate.
        tv_region_code.setText(getBaseActivity2().getString(R.string.general_area_code));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 0 with RESULT_OK is handled; the null check covers Gson returning null when
        // the extra is missing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            if (regionCode != null) {
                tv_region_code.setText(regionCode.getCode());
            }
        }
    }

    //region 第三方登录
    String thirdLoginData = "";
    /**
     * Compared in onComplete to spot WeChat; authorizeThirdParty's parameter has the same name, so
     * this field keeps "Wechat".
     */
    String platformName = "Wechat"; //platform 的 name
    /**
     * 引导第三方 授权
     */
    private void authorizeThirdParty(String platformName) {
        // removeAccount(true) drops any stored authorization first, so the user is normally asked
        // again; if auth still reports valid, the loading view is hidden and nothing is requested.
        showLoading();
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(SignUpActivity.this);
        platform.isClientValid();
        if (platform.isAuthValid()) {
            hideLoading();
            return;
        }
        // Asks the platform for authorization and user info; the result comes back through
        // onComplete, onError or onCancel.
        platform.showUser(null);
    }

    @Override
    public void onCancel(Platform platform, int arg1) {
        hideLoading();
    }

    @Override
    public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
        //微信 refresh
        String refresh_token = "refresh_token";
        if (platformName.equals(platform.getName())) {
            WechatData wechatData = new Gson().fromJson(platform.getDb().exportData(), WechatData.class);
            refresh_token = wechatData.getRefresh_token();
        }


        thirdLoginData = platform.getDb().exportData();

        //以[,]分割  平台名, 第三方 ID, token, 名称，头像，性别，refresh_token
        thirdLoginData = platform.getName() + "," + platform.getDb().getUserId() + "," + platform.getDb().getToken() + "," + platform.getDb().getUserName() + "," + platform.getDb().getUserIcon() + "," + platform.getDb().getUserGender() + "," + refresh_token;

        // The handoff to runOnUiThread lets the runnable touch views, and it gets this activity to
        // reach the stored data.
        runOnUiThread(new ThirdPartyLoginRunnable(this));
    }

    @Override
    public void onError(Platform platform, int arg1, Throwable arg2) {
        // UI work is posted to the main thread because the loading view and toast must be touched
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(SignUpActivity.this, getString(R.string.activity_authorization_failed), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The callback receives the same type and third-party info that go to the request, so it can
     * use them once the server answers.
     */
    void thirdLogin3(final int type, ThirdInfo thirdInfo) {
        APIManager.getInstance().thirdLogin(
                new SignUpThirdLoginCallback(SignUpActivity.this, getBaseActivity2(), type, thirdInfo),
                type,
                thirdInfo,
                true
        );
    }

    //endregion
}
