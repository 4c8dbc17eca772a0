/*
 * Runs the phone-and-password sign-in screen, with third-party login buttons, a region code picker
 * and links to sign-up, password recovery and the legal pages. On creation it builds a presenter,
 * starts loading region codes from the API and sets a default code by locale. Tapping the code
 * opens the region picker with those codes as JSON, and the choice comes back through
 * onActivityResult. Sign-in puts the region code, encoded phone number and password into a map for
 * the presenter, which can call showMessageDialog to offer a forced sign-in. Third-party outcomes
 * arrive through the platform listener callbacks and are shown on the UI thread.
 */
package com.ixrivel.ui.sign_in;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivel.R;
import com.ixrivel.base.BaseThemedActivity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.forgot_password.ForgotPasswordActivity;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.ui.select_region.SelectRegionActivity;
import com.ixrivel.ui.sign_up.SignUpActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseThemedActivity implements PlatformActionListener,SignInContract.View{

    /**
     * Request code that marks the region picker's result in onActivityResult.
     */
    private static final int REQUEST_SELECT_REGION_CODE = 0;

    @BindView(R.id.gd_bg)
    Gradient gd_bg;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_region_code)
    SourceSansTextView tv_region_code;
    @BindView(R.id.et_mobile_num)
    EditText et_mobile_num;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_sign_in)
    SourceSansTextView tv_sign_in;
    @BindView(R.id.tv_register)
    SourceSansTextView tv_register;
    @BindView(R.id.tv_forget_password)
    SourceSansTextView tv_forget_password;
    @BindView(R.id.tv_clause)
    SourceSansTextView tv_clause;
    @BindView(R.id.tv_privacy_ordinance)
    SourceSansTextView tv_privacy_ordinance;
    @BindView(R.id.iv_change_password)
    ImageView iv_change_password;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;

    /**
     * Created in onCreate with this view, so it can call back into showMessageDialog and
     * setLoading.
     */
    private SignInContract.Presenter presenter;

    //国家区号的数据
    private ArrayList<RegionCode> regionCodes = new ArrayList<>();

    //背景图片数组
    private int[] backgroundResIds = new int[]{R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};

    //下次点击是否显示密码
    private boolean passwordVisible = true;

    /**
     * Built from the third-party user map in onComplete and shown in tv_desc on the UI thread.
     */
    String userInfoText = "";

    /**
     * Platform name, followed by user id, icon and name from the platform's store when they can be
     * read; set in onComplete.
     */
    String platformSummary = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_events);
        ButterKnife.bind(this);

        presenter = new SignInPresenter(this);

        //设置国家区号
        loadRegionCodes();

        //设置下划线和背景图片
        setupViews();
    }


    /**
     * 点击图标，第三方授权
     *
     * @param name 平台名称
     */
    private void authorizeWithPlatform(String name) {
        //显示加载控件
        fl_progress.setVisibility(View.VISIBLE);

        //获得平台的实例
        Platform p = ShareSDK.getPlatform(name);
        p.removeAccount(true);
        p.SSOSetting(false);
        // This screen is the platform's listener, so the outcome of showUser arrives in
        // onComplete, onError or onCancel.
        p.setPlatformActionListener(this);

        p.isClientValid();

        // If the platform still reports a valid authorization, only a toast is shown and no user
        // request is made.
        if (p.isAuthValid()) {
            Toast.makeText(this, "已经授权过了", Toast.LENGTH_SHORT).show();
            return;
        }

        // Starts the request to the platform; its result is handled in the listener callbacks
        // below.
        p.showUser(null);
    }


    /**
     * 设置一些控件
     */
    private void setupViews() {
        //注册的下划线
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is turned
        // back on right after; the same pair repeats for the other three links.
        tv_register.getPaint().setAntiAlias(true);

        tv_forget_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_forget_password.getPaint().setAntiAlias(true);

        tv_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clause.getPaint().setAntiAlias(true);

        tv_privacy_ordinance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_ordinance.getPaint().setAntiAlias(true);

        ArrayList<ImageView> imageViews = new ArrayList<>();
        // One centre-cropped ImageView is made for each background drawable and the list is handed
        // to the gradient view; the loop bound matches the four entries in backgroundResIds.
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(backgroundResIds[i]);
            imageViews.add(iv);
        }
        gd_bg.setImageViews(imageViews);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session token is reset every time this screen starts, including when the user
        // returns from the picker or the sign-up screen.
        UserSession.setToken("");
    }

    /**
     * 显示提示对话框，确定后强制登录
     * @param message 提示内容
     */
    @Override
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirming retries sign-in with force_logout set; cancelling only closes the
                // dialog.
                signIn(true);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // Styles are applied after show(), once the dialog's buttons and text views exist.
        DialogUtil.applyButtonStyle(dialog);
        DialogUtil.applyTextStyle(dialog);
    }

    /**
     * 设置国家区号
     */
    private void loadRegionCodes() {
        // The request runs asynchronously; until it succeeds regionCodes stays empty, and the
        // picker would receive an empty list.
        APIManager.getInstance().getRegionCode(new BaseCallback(getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // The callback data is cast without a check, so the API layer must deliver a list
                // of RegionCode here.
                ArrayList<RegionCode> codes = (ArrayList<RegionCode>) data;
                saveRegionCodes(codes);
            }

            public void saveRegionCodes(ArrayList<RegionCode> data) {
                regionCodes.clear();
                regionCodes.addAll(data);
            }
        });

        /**
         * 判断当前的语言显示国家区号
         */
        if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            // Simplified Chinese defaults to +86 and every other locale gets +852; signIn strips
            // the plus sign again.
            tv_region_code.setText("+86");
        } else {
            tv_region_code.setText("+852");
        }
    }

    /**
     * 接收选择的地区码并显示
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是请求选择指定地区码
        if (requestCode == REQUEST_SELECT_REGION_CODE && resultCode == RESULT_OK) {
            // On RESULT_OK the picker always returns an intent that carries the chosen region as
            // JSON.
            LogUtil.d("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
            RegionCode rc = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
            // If parsing gives null, the code already shown is kept.
            if (rc != null) tv_region_code.setText(rc.getCode());
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_wechat, R.id.iv_facebook, R.id.iv_qq, R.id.iv_change_password, R.id.tv_forget_password,
            R.id.tv_register, R.id.tv_clause, R.id.tv_privacy_ordinance, R.id.tv_sign_in, R.id.tv_region_code,
            R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //第三方登录控件
            case R.id.iv_wechat:
                //微信登录
                authorizeWithPlatform(Wechat.NAME);
                break;
            case R.id.iv_facebook:
                //facebook登录
                authorizeWithPlatform(Facebook.NAME);
                break;
            case R.id.iv_qq:
                //qq登录
                authorizeWithPlatform(QQ.NAME);
                break;
            case R.id.iv_change_password:
                //显示密码
                if (passwordVisible) {
                    // show password
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    // hide password
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_close);
                }

                // passwordVisible describes what the next tap will do: on the first tap it is
                // true, so the text is revealed and the flag flips to false; the second tap hides
                // the text again.
                passwordVisible = !passwordVisible;

                et_password.postInvalidate();
                //Fix cursor after dots
                CharSequence text = et_password.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
                break;
            case R.id.tv_forget_password:
                //忘记密码跳转界面
                Intent forgotPasswordIntent = createIntent(ForgotPasswordActivity.class, true);
                // The code currently shown, plus sign included, is passed to the recovery screen.
                forgotPasswordIntent.putExtra("region_code", tv_region_code.getText().toString());
                startActivity(forgotPasswordIntent);
                break;
            case R.id.tv_register:
                //注册，跳转界面
                startActivity(createIntent(SignUpActivity.class, true));
                break;
            case R.id.tv_clause:
                Intent clauseIntent = new Intent(this, WebViewActivity.class);
                clauseIntent.putExtra("title", getString(R.string.more_about_t_n_c));
                clauseIntent.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(clauseIntent);
                break;
            case R.id.tv_privacy_ordinance:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("title", getString(R.string.more_about_privacy_policy));
                privacyIntent.putExtra("url", UrlConfig.getPrivacyPolicyUrl());
                startActivity(privacyIntent);
                break;
            case R.id.tv_sign_in:
                //登录
                if (TextUtils.isEmpty(et_mobile_num.getText().toString().trim())
                        || TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    // Input that is only whitespace counts as empty; when the fields are filled,
                    // signIn still sends the untrimmed text.
                    Toast.makeText(this, getString(R.string.sign_layout_phone_password_noempty), Toast.LENGTH_SHORT).show();
                } else {
                    signIn(false);
                }
                break;
            case R.id.tv_region_code:
                //点击国际分区号，跳转到选择国家的界面
                Intent intent = getActivity().createIntent(SelectRegionActivity.class, true);
                // The codes loaded at start-up go as JSON under "regionCodeJsonString", the key
                // SelectRegionActivity reads, and the answer returns tagged with
                // REQUEST_SELECT_REGION_CODE.
                intent.putExtra("regionCodeJsonString", getGson().toJson(regionCodes));
                intent.putExtra("region_code", getGson().toJson(regionCodes));
                startActivityForResult(intent, REQUEST_SELECT_REGION_CODE);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 登录逻辑
     * @param forceLogout 是否强制登出其他设备
     */
    private void signIn(boolean forceLogout) {
        HashMap<String, Object> params = new HashMap<>();
        // The plus sign is removed, so "+852" is sent as "852".
        params.put("region_code", tv_region_code.getText().toString().replace("+", ""));
        params.put("phone_number", CurrencyUtil.encode(et_mobile_num.getText().toString()));
        params.put("password", CurrencyUtil.encode(et_password.getText().toString()));
        // force_logout is added only when the user confirms the dialog from showMessageDialog.
        if (forceLogout) params.put("force_logout", "1");
        presenter.signIn(params);
    }

    /**
     * 在主线程接收手机号检查事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMobileNumberEvent(CheckMobileNumberEvent event) {
        // Delivered on the main thread whatever thread posted the event, and passed straight to
        // the presenter.
        presenter.checkMobileNumber(event);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Results are only assembled here; the views are touched inside runOnUiThread below.
        platformSummary = platform.getName();
        try {
            platformSummary = platformSummary + "    " + platform.getDb().getUserId() + "   " + platform.getDb().getUserIcon() + "    " + platform.getDb().getUserName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        userInfoText = "";
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each entry becomes one "key: value," line; for example, {id=7} gives "id: 7,\n".
            userInfoText = userInfoText + key + ": " + value + ",\n";
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_desc.setText(userInfoText + platformSummary);
                fl_progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onError(Platform platform, final int i, Throwable throwable) {
        Log.e("aaaaaaa", "错误");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast shows the action code passed by the platform, and the progress overlay
                // is hidden.
                Toast.makeText(SignInActivity.this, "错误" + i, Toast.LENGTH_SHORT).show();
                fl_progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCancel(Platform platform, final int i) {
        Log.e("aaaaaaa", "失败");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SignInActivity.this, "失败" + i, Toast.LENGTH_SHORT).show();
                fl_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Left empty, so loading calls from the presenter change nothing on this screen.
     */
    @Override
    public void setLoading(boolean loading) {
    }
}
