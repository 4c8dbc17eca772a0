/*
 * Verification-code screen that shows the target phone number, runs a resend countdown and submits
 * the code the user types. onCreate reads the intent extras, starts the countdown through
 * VerificationCodePresenter and sets the headings by type. The presenter reports back through the
 * SmsCodeView methods: countdown text, the resend link, an invalid-code dialog, a resent code, or
 * a checked code that opens ResetPasswordActivity. On submit, "ForgotPassword" checks the code
 * through the presenter; otherwise sendType 4 binds the phone to a third-party account and any
 * other value logs in with the code.
 */
package com.ixrivel.ui.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.VerificationCodePresenter;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.SmsCodePresenter;
import com.ixrivel.ui.contract.SmsCodeView;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 短信验证码登录界面
 */
public class SignUpSMSActivity extends BaseActivity implements SmsCodeView {
    /**
     * Drives the countdown and code requests and answers through this activity's SmsCodeView
     * methods.
     */
    private SmsCodePresenter presenter;

    private int[] backgroundIds = {
            R.drawable.login_bg_1,
            R.drawable.login_bg_2,
            R.drawable.login_bg_3,
            R.drawable.login_bg_4
    };
    SourceSansTextView tv_phone_number;
    SourceSansTextView tv_call_you;
    SourceSansTextView tv_send_again;
    SourceSansTextView tv_name;
    SourceSansTextView tv_desc;
    AppCompatEditText et_code;
    SourceSansTextView tv_submit;

    /**
     * All come from intent extras and are null when an extra is missing; type selects the
     * "ForgotPassword" path or the registration path.
     */
    String regionCode, phoneNumber, type, username, nickname, password, email;
    int platformType;
    private String thirdId;
    /**
     * Passed to startCountDown both on first display and after a successful resend.
     */
    private final static int VERIFY_RESET = 0;
    /**
     * 4 makes submit bind the phone to a third-party account; the value is also forwarded
     * unchanged when the code is resent.
     */
    private int sendType; //发送类型
    Gradient gd_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_sms);
        ButterKnife.bind(SignUpSMSActivity.this);
        sendType = getIntent().getIntExtra("send_type", 0);
        platformType = getIntent().getIntExtra("platform_type", 0);
        thirdId = getIntent().getStringExtra("third_id");

        initBackground(); // 初始化背景图片

        type = getIntent().getStringExtra("type");
        // Registration tasks
        username = getIntent().getStringExtra("username");
        nickname = getIntent().getStringExtra("nickname");
        password = getIntent().getStringExtra("password");
        // Other field
        regionCode = getIntent().getStringExtra("region_code");
        phoneNumber = getIntent().getStringExtra("phone_number");
        email = getIntent().getStringExtra("email");
        // Show phone number
        tv_phone_number.setText(" +" + regionCode + " " + phoneNumber);

        presenter = new VerificationCodePresenter(this);
        // The presenter reports each tick through showCountDown and later swaps in the resend link
        // through showResendLink.
        presenter.startCountDown(VERIFY_RESET);

        // Adapts some views based on the verification type. (registration or reset password)
        if (type.equals("ForgotPassword")) {
            tv_name.setText(getString(R.string.sign_layout_look_for_password));
            tv_desc.setText("");

        } else {
            tv_name.setText(getString(R.string.sign_layout_evrarix));
            tv_desc.setText(getString(R.string.activity_explore_hong_kong_area));
        }

        //验证码输入监听
        et_code.addTextChangedListener(new SignUpSmsCodeWatcher(this));
    }

    private void initBackground() {

        // Adds the existing background images.
        List<ImageView> imageViews = new ArrayList<>();
        // Reads exactly four entries of backgroundIds by index, one center-cropped ImageView each.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(backgroundIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }

    @Override
    public void showResendLink() {
        // Swaps the call-you text for the resend link. onCodeResent does the reverse.
        tv_call_you.setVisibility(View.INVISIBLE);
        tv_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountDown(String message) {
        tv_call_you.setText(message);
    }

    @Override
    public void showInvalidCodeDialog() {
        // applyFonts runs after show(), once the dialog's views exist.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getBaseActivity2());
        dialogBuilder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
        dialogBuilder.setMessage(getString(R.string.dialog_invalid_verification_code_content));
        dialogBuilder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new SignUpSmsDialogListener(this));
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        DialogUtils.applyFonts(dialog);
    }

    @Override
    public void openResetPassword(String verificationCode) {
        // Passes the region, phone and checked code on to the reset-password screen.
        Intent intent = createIntent(ResetPasswordActivity.class, true);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("verificationCode", verificationCode);
        startActivity(intent);
    }

    @Override
    public void onCodeResent() {
        Toast.makeText(this, getString(R.string.dialog_verification_code_send_again_content), Toast.LENGTH_LONG).show();
        // The countdown restarts with the same reset value; the resend link becomes GONE here
        // while showResendLink only makes the call-you text INVISIBLE.
        presenter.startCountDown(VERIFY_RESET);
        tv_send_again.setVisibility(View.GONE);
        tv_call_you.setVisibility(View.VISIBLE);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_send_again:
                if (type.equals("ForgotPassword")) {
                    HashMap<String, Object> resultMap = new HashMap<>();
                    // Username wins when present; otherwise email is sent, even if it is null too.
                    if (username != null) {
                        resultMap.put("username", username);
                    } else {
                        resultMap.put("email", email);
                    }

                    resultMap.put("region_code", regionCode);
                    resultMap.put("phone_number", phoneNumber);
                    presenter.sendPasswordCode(resultMap);
                    // Ends the case early on the password path; the registration path reaches the
                    // outer break.
                    break;
                } else {
                    presenter.sendRegisterCode(regionCode, phoneNumber, sendType);
                }
                break;

            case R.id.tv_submit:
                // The code is sent as typed, without trimming.
                if (type.equals("ForgotPassword")) {
                    presenter.checkPasswordCode(username, email, regionCode, phoneNumber, et_code.getText().toString());
                } else {
                    /**
                     * 验证码直接代表登录
                     */
                    if (sendType == 4) {
                        /**
                         * 增加绑定手机号码
                         */
                        APIManager.getInstance().bindPhone(
                                new SignUpSmsThirdLoginCallback(SignUpSMSActivity.this,getBaseActivity2()),
                                phoneNumber,
                                thirdId,
                                regionCode,
                                platformType + "",
                                et_code.getText().toString()
                        );
                    } else {
                        //电话登录
                        APIManager.getInstance().codeLogin(
                                new SignUpSmsLoginCallback(SignUpSMSActivity.this,getBaseActivity2()),
                                phoneNumber,
                                regionCode,
                                et_code.getText().toString()
                        );
                    }
                }
                break;
        }
    }
}
