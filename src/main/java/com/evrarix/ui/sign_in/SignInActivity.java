/*
 * Runs the phone-and-password sign-in screen: it binds views through ButterKnife, fills a rotating
 * background, fetches region codes from the API and sends every tappable control through one click
 * handler. A sign-in tap is checked for empty fields, then signIn packs the region code,
 * normalized phone number and password into a map and hands it to the presenter. showMessage, part
 * of the view contract, offers a dialog whose OK button repeats the sign-in with force_logout set.
 * Region choice goes out to another screen as JSON and comes back through onActivityResult under
 * request code 0. The session token is blanked each time the screen starts.
 */
package com.evrarix.ui.sign_in;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseActivity3;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.helper.RegionUtils;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.UrlConfig;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.model.data.RegionCode;
import com.evrarix.model.event.CheckMobileNumberEvent;
import com.evrarix.ui.forgot_password.ForgotPasswordActivity;
import com.evrarix.ui.main.WebViewActivity;
import com.evrarix.ui.main.features.explore.main.BannerView;
import com.evrarix.ui.select_region.SelectRegionActivity;
import com.evrarix.ui.sign_up.SignUpActivity;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseActivity3 implements SignInContract.View2{
    @BindView(R.id.tv_sign_in)
    CustomTextView tv_sign_in;//登陆
    @BindView(R.id.tv_region_code)
    CustomTextView tv_region_code;//区号
    @BindView(R.id.tv_register)
    CustomTextView tv_register;//注册
    @BindView(R.id.tv_forget_password)
    CustomTextView tv_forget_password;//忘记密码
    @BindView(R.id.et_mobile_num)
    EditText et_mobile_num;//手机号码
    @BindView(R.id.et_password)
    EditText et_password;//密码
    @BindView(R.id.iv_change_password)
    ImageView iv_change_password;//密码开关
    @BindView(R.id.gd_bg)
    BannerView gd_bg;//背景图片
    @BindView(R.id.tv_clause)
    CustomTextView tv_clause;//条款和协议
    @BindView(R.id.tv_privacy_ordinance)
    CustomTextView tv_privacy_ordinance;//隐私条例

    /**
     * Created in onCreate; sign-in requests and mobile-number events are both passed to it.
     */
    private SignInContract.Presenter presenter;
    /**
     * Holds the region codes from the last successful fetch and stays empty until that request
     * returns, so opening the region picker earlier sends an empty JSON array.
     */
    private ArrayList<RegionCode> regions = new ArrayList<>();
    /**
     * initViews reads exactly four entries by index, so this array and that loop's bound must stay
     * in step.
     */
    private int[] loginBackgrounds = {  R.drawable.login_bg_1 ,
                                        R.drawable.login_bg_2 ,
                                        R.drawable.login_bg_3 ,
                                        R.drawable.login_bg_4 };

    /**
     * True while the password is masked; each tap on the eye icon uses it to pick the next
     * transformation and icon, then flips it.
     */
    private boolean passwordHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and initViews must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        presenter = new SignInPresenter(this);
        loadRegions();
        initViews();
    }

    private void initViews(){
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so the next line turns it back on; the same pair repeats for each
        // underlined link.
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register.getPaint().setAntiAlias(true);
        tv_forget_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_forget_password.getPaint().setAntiAlias(true);

        tv_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clause.getPaint().setAntiAlias(true);
        tv_privacy_ordinance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_ordinance.getPaint().setAntiAlias(true);

        // One center-cropped ImageView per background drawable, handed to the banner as a list.
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(loginBackgrounds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from sign-up, forgot-password or the region picker
        // also clears the token.
        SessionManager.setSessionToken("");
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showMessage(String message) {
        // Display an 'Yes'/'No' dialog to the user
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Cancel only closes the dialog; OK calls signIn(true), which reads the fields again and
        // adds force_logout=1.
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.general_dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(getString(R.string.general_dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        signIn(true);
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();

        // Styling comes after show() because AlertDialog creates its button and message views when
        // first shown.
        DialogUtils.applyButtonStyle(dialog);
        DialogUtils.applyTextStyle(dialog);
    }

    // 加载地区码
    private void loadRegions() {
        // Requested once per onCreate; on success the cached list is replaced wholesale (clear,
        // then addAll) rather than merged, and the same list is passed to RegionStore.
        ApiClient.getInstance().getRegionCodes(new ApiCallback<ArrayList<RegionCode>>(getActivity()) {

            @Override
            public void onSuccess(ArrayList<RegionCode> regionsCodeListObject) {
                regions.clear();
                regions.addAll(regionsCodeListObject);
                // 设定 region codes
                RegionStore.applyRegionCodes(SignInActivity.this, regionsCodeListObject);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when the region picker is launched; a cancelled pick
        // fails the RESULT_OK check and leaves the label unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // 选择区码返回的信息
                Logger.log("selectedRegionCode : " + data.getStringExtra("selectedRegionCode"));
                RegionCode selectedRegionCode = getGson().fromJson(data.getStringExtra("selectedRegionCode"), RegionCode.class);
                // Gson returns null when the extra is absent, so the label keeps its old value;
                // only the code of the chosen region is shown.
                if (selectedRegionCode != null) {
                    tv_region_code.setText(selectedRegionCode.getCode());
                }
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_forget_password, R.id.tv_sign_in, R.id.tv_region_code, R.id.iv_change_password,R.id.tv_clause,R.id.tv_privacy_ordinance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Masked state switches to plain text with the open-eye icon, and the reverse; the
            // flag is flipped afterwards so it describes the state just applied.
            case R.id.iv_change_password:
                if (passwordHidden) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_open);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_change_password.setImageResource(R.drawable.password_eye_close);
                }
                passwordHidden = !passwordHidden;
                et_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_password.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spannableText = (Spannable) charSequence;
                    Selection.setSelection(spannableText, charSequence.length());
                }


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clause:
                Intent termsIntent = new Intent(this, WebViewActivity.class);
                termsIntent.putExtra("title", getString(R.string.more_about_t_n_c));
                termsIntent.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(termsIntent);
                break;
            case R.id.tv_privacy_ordinance:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("title", getString(R.string.more_about_privacy_policy));
                privacyIntent.putExtra("url", UrlConfig.getPrivacyPolicyUrl());
                startActivity(privacyIntent);
                break;
            case R.id.tv_forget_password:
                // The region label is passed as shown, including any leading "+", unlike signIn,
                // which strips it.
                Intent intent = createIntent(ForgotPasswordActivity.class, true);
                intent.putExtra("region_code", tv_region_code.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_register:
                startActivity(createIntent(SignUpActivity.class, true));
                break;
            case R.id.tv_region_code:
                // 选择区码
                Intent regionCodeIntent = getActivity().createIntent(SelectRegionActivity.class, true);
                regionCodeIntent.putExtra("regionCodeJsonString", getGson().toJson(regions));
                regionCodeIntent.putExtra("region_code", getGson().toJson(regions));
                startActivityForResult(regionCodeIntent, 0);
                break;
            // trim makes whitespace-only input count as empty, but signIn reads the fields again
            // and sends the untrimmed text through normalize.
            case R.id.tv_sign_in:
                //手机号和密码都不能为空
                if(TextUtils.isEmpty(et_mobile_num.getText().toString().trim())||TextUtils
                        .isEmpty(et_password.getText().toString().trim())){
                    Toast.makeText(this, getString(R.string.sign_layout_phone_password_noempty), Toast.LENGTH_SHORT).show();
                    return;
                }
                signIn(false);

                break;
            default:
                break;
        }
    }

    /**
     * forceLogout is true only from the dialog's OK button. Example: a label of "+65" becomes
     * region_code "65", since every "+" is removed.
     */
    private void signIn(boolean forceLogout) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("region_code", tv_region_code.getText().toString().replace("+", ""));
        params.put("phone_number", PriceFormatter.normalize(et_mobile_num.getText().toString()));
        params.put("password", PriceFormatter.normalize(et_password.getText().toString()));
        // Without a forced logout the key is left out of the map entirely rather than sent as "0".
        if (forceLogout) {
            params.put("force_logout", "1");
        }

        // 点击 'Sign In'
        presenter.signIn(params);
    }

    /**
     * EventBus delivers this on the main thread; the event goes to the presenter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMobileNumberEvent(CheckMobileNumberEvent event) {
        presenter.onCheckMobileNumber(event);
    }

    /**
     * Shows the default region that RegionUtils picks from the given list; package-private, so
     * callers in this package can set it.
     */
    void setRegionCode(ArrayList<RegionCode> regionCodes) {
        tv_region_code.setText(RegionUtils.getDefaultRegionCode(getActivity(), regionCodes));
    }

}
