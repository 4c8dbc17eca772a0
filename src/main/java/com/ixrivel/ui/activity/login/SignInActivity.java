/*
 * Runs the sign-in screen: a phone-and-password form plus buttons that sign in through a social
 * platform. Clicks reach onViewClicked through listeners that SignInActivity_ViewBinding attaches.
 * ButterKnife.bind in onCreate fills the view fields, so nothing may touch them before that call.
 * A password sign-in builds a request map in signIn and hands it to LoginPresenter. A platform
 * sign-in goes through ShareSDK, whose callbacks on this activity pack the account data into
 * thirdPartyInfo and post the next step back to the UI thread. Region codes go out to
 * SelectRegionActivity as JSON and come back through onActivityResult.
 */
package com.ixrivel.ui.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.presenter.LoginPresenter;
import com.ixrivel.base.EventBusPauseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.api.ThirdInfo;
import com.ixrivel.model.api.WechatData;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.contract.MessageView;
import com.ixrivel.ui.contract.MobileCheckPresenter;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.UrlConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends EventBusPauseActivity implements MessageView, PlatformActionListener {

    SourceSansTextView tv_sign_in;
    SourceSansTextView tv_region_code;
    SourceSansTextView tv_register;
    SourceSansTextView tv_forget_password;
    EditText et_mobile_num;
    EditText et_password;
    ImageView iv_change_password;
    SourceSansTextView tv_wechat_flag;
    SourceSansTextView tv_facebook_flag;
    Gradient gd_bg;
    SourceSansTextView tv_clause;
    SourceSansTextView tv_privacy_ordinance;
    TextView tv_desc;

    /**
     * Serialized to JSON and passed to SelectRegionActivity when the region prefix is tapped.
     */
    ArrayList<RegionCode> regionCodes = new ArrayList<>();
    /**
     * Four backgrounds for the Gradient view. setupViews loops exactly four times, so this array
     * must keep at least four entries.
     */
    private int[] loginBackgroundIds = {
            R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4
    };

    /**
     * When true, the next eye-icon tap switches the password to plain text and the open-eye icon.
     * Each tap flips the value.
     */
    private boolean passwordVisible = true;
    /**
     * Filled in onComplete with seven comma-joined fields in a fixed order, e.g.
     * "Wechat,uid,token,name,iconUrl,m,rt".
     */
    String thirdPartyInfo = "";
    /**
     * Compared with platform.getName() in onComplete to decide whether the refresh token is read
     * from the platform's exported data.
     */
    String wechatPlatformName = "Wechat";

    private MobileCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // The presenter must exist before any click or event reaches signIn or
        // onCheckMobileNumberEvent.
        presenter = new LoginPresenter(this);
        loadRegionCode();
        setupViews();

        // At most one marker is shown: a flag string containing "1" shows only the first, even if
        // it also contains "2".
        if (AppPreferences.getLoginFlag().contains("1"))
            tv_wechat_flag.setVisibility(View.VISIBLE);
        else if (AppPreferences.getLoginFlag().contains("2"))
            tv_facebook_flag.setVisibility(View.VISIBLE);

        tv_desc.setOnClickListener(new CopyClipListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the stored token each time the screen becomes visible, including on return from
        // screens started here.
        AppPreferences.setJiawawaToken("");
    }

    private void loadRegionCode() {
        APIManager.getInstance().getRegionCode(new RegionCodeCallback(this, getBaseActivity()));
        // The default prefix depends only on the app locale: simplified Chinese gives "+86" and
        // every other locale gives "+852". The request above passes its result to
        // RegionCodeCallback.
        if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            tv_region_code.setText("+86");
        } else {
            tv_region_code.setText("+852");
        }
    }

    private void setupViews() {
        tv_register.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        tv_register.getPaint().setAntiAlias(true);

        tv_forget_password.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        tv_forget_password.getPaint().setAntiAlias(true);

        tv_clause.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        tv_clause.getPaint().setAntiAlias(true);

        tv_privacy_ordinance.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        tv_privacy_ordinance.getPaint().setAntiAlias(true);

        // Builds one center-cropped ImageView per background and gives the list to gd_bg.
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(loginBackgroundIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }

    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view's id. An id with no case is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_region_code:
                intent = getBaseActivity().createIntent(SelectRegionActivity.class, true);
                // Both extras carry the same JSON list. Request code 0 is the one onActivityResult
                // checks.
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                intent.putExtra("region_code", getGson().toJson(regionCodes));
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_register:
                intent = new Intent(this, SignUpActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("send_type", 5);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                intent = createIntent(ForgotPasswordActivity.class, true);
                // Passes the visible prefix text with its "+" (e.g. "+852"), while signIn strips
                // the sign.
                intent.putExtra("region_code", tv_region_code.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_change_password:
                if (passwordVisible) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_close);
                }
                passwordVisible = !passwordVisible;

                // After the transformation changes, moving the selection to the end keeps the
                // caret after the last character.
                et_password.postInvalidate();
                Editable etable = et_password.getText();
                if (etable instanceof Spannable) {
                    Selection.setSelection(etable, etable.length());
                }
                break;
            case R.id.tv_sign_in:
                // The check trims the input, but signIn sends the untrimmed text, so "  abc "
                // passes and is sent with its spaces.
                if (TextUtils.isEmpty(et_mobile_num.getText().toString().trim())
                        || TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.sign_layout_phone_password_noempty), Toast.LENGTH_SHORT).show();
                } else {
                    // A sign-in started from this button always sends force_logout "0".
                    signIn(false);
                }
                break;
            case R.id.tv_wechat_login:
                loginWithPlatform(Wechat.NAME);
                break;
            case R.id.iv_facebook_login:
                loginWithPlatform(Facebook.NAME);
                break;
            case R.id.iv_qq:
                loginWithPlatform(QQ.NAME);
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
        }
    }

    /**
     * The "+" is stripped from the region code, e.g. "+852" becomes "852", and forceLogout true is
     * sent as "1". The phone number and password pass through PriceFormatter.convert before they
     * go into the map.
     */
    final void signIn(boolean forceLogout) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("region_code", tv_region_code.getText().toString().replace("+", ""));
        map.put("phone_number", PriceFormatter.convert(et_mobile_num.getText().toString()));
        map.put("password", PriceFormatter.convert(et_password.getText().toString()));
        map.put("force_logout", forceLogout ? "1" : "0");
        presenter.onDataLoaded(map);
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setMessage(message);
        // Cancel goes to DismissDialogListener and OK to DialogConfirmListener; both are bound to
        // this activity.
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DismissDialogListener(this));
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogConfirmListener(this));

        Dialog d = builder.create();
        d.show();
        // Fonts and caps are adjusted after show() because an AlertDialog creates its buttons when
        // it is shown.
        DialogUtils.applyFonts(d);
        DialogUtils.disableAllCaps(d);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Delivered on the main thread and forwarded unchanged to the presenter.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMobileNumberEvent(CheckMobileNumberEvent event) {
        /** 主线程运行 */
        presenter.onMobileChecked(event);
    }

    /**
     * removeAccount(true) drops any cached authorization first, so the usual path is showUser,
     * which starts a fresh authorization. Results return through onComplete, onError or onCancel.
     * If authorization is still valid, loading is hidden and nothing else happens.
     */
    private void loginWithPlatform(String platformName) {
        showLoading();
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(SignInActivity.this);
        platform.isClientValid();
        if (platform.isAuthValid()) {
            hideLoading();
        } else {
            platform.showUser(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // A null parse result leaves the current prefix text as it is.
                    RegionCode regionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
                    if (regionCode != null) {
                        tv_region_code.setText(regionCode.getCode());
                    }
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
        // Only the platform named "Wechat" supplies a real refresh token, parsed from its exported
        // data as JSON. Every other platform sends the literal "refresh_token" in that slot.
        String refreshToken = "";
        if (wechatPlatformName.equals(platform.getName())) {
            Gson gson = new Gson();
            WechatData wechatData = gson.fromJson(platform.getDb().exportData(), WechatData.class);
            refreshToken = wechatData.getRefresh_token();
        } else {
            refreshToken = "refresh_token";
        }
        thirdPartyInfo = platform.getDb().exportData();
        // Field order is platform name, user id, token, user name, icon, gender and refresh token.
        // A comma inside any value would shift the fields for whoever splits this string.
        thirdPartyInfo = platform.getName() + "," + platform.getDb().getUserId() + "," + platform.getDb().getToken()
                + "," + platform.getDb().getUserName() + "," + platform
                .getDb().getUserIcon() + "," + platform.getDb().getUserGender() + "," + refreshToken;
        // Platform callbacks may arrive off the UI thread, so the next step is posted with
        // runOnUiThread.
        runOnUiThread(new ThirdPartyInfoRunnable(this));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Posted to the UI thread for the same reason as in onComplete, because the toast and
        // hideLoading touch views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SignInActivity.this, getString(R.string.activity_authorization_failed), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        hideLoading();
    }

    /**
     * Sends the platform type and parsed account info to the third-party login call.
     * ThirdLoginCallback receives both for handling the response.
     */
    void thirdPartyLogin(int platformType, ThirdInfo thirdInfo) {
        APIManager.getInstance().thirdLogin(new ThirdLoginCallback(this, getBaseActivity(), platformType, thirdInfo), platformType, thirdInfo, true);
    }

}
