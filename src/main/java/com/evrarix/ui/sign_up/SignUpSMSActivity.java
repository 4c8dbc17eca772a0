/*
 * Runs the verification-code step for two flows chosen by the "type" extra: registration, and
 * password recovery when the type is "ForgotPassword". onCreate copies the extras into fields,
 * shows the phone number, picks the heading for the flow and starts the presenter's countdown. The
 * same type check then sends resend and submit clicks to different presenter calls. The methods
 * under Delegate update the screen: countdown text, the resend button, a resend confirmation, an
 * invalid-code dialog, registration success, or ResetPasswordActivity with the verified code.
 */
package com.evrarix.ui.sign_up;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.Navigator;
import com.evrarix.model.entity.response.RegisterResponse;
import com.evrarix.ui.forgot_password.ResetPasswordActivity;
import com.evrarix.ui.main.features.explore.main.BannerView;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpSMSActivity extends BaseActivity implements SignUpSMSContract.View2 {
    @BindView(R.id.tv_phone_number)
    CustomTextView tv_phone_number;

    @BindView(R.id.tv_call_you)
    CustomTextView tv_call_you;

    @BindView(R.id.tv_send_again)
    CustomTextView tv_send_again;

    @BindView(R.id.tv_name)
    CustomTextView tv_name;

    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;

    @BindView(R.id.et_code)
    AppCompatEditText et_code;

    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;

    @BindView(R.id.gd_bg)
    BannerView gd_bg;

    /**
     * Four banner backgrounds; setupBackground reads exactly indexes 0 to 3.
     */
    private int[] loginBackgroundIds = new int[]{
            R.drawable.login_bg_1,
            R.drawable.login_bg_2,
            R.drawable.login_bg_3,
            R.drawable.login_bg_4
    };

    /**
     * Filled from intent extras in onCreate; an extra the caller did not set stays null, and
     * SignUpActivity sets only type, password, region_code and phone_number.
     */
    String type, username, nickname, password, regionCode, phoneNumber, email;
    private SignUpSMSContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_sms);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, which is what fills gd_bg.
        setupBackground();
        type = getIntent().getStringExtra("type");
        username = getIntent().getStringExtra("username");
        nickname = getIntent().getStringExtra("nickname");
        password = getIntent().getStringExtra("password");
        regionCode = getIntent().getStringExtra("region_code");
        phoneNumber = getIntent().getStringExtra("phone_number");
        email = getIntent().getStringExtra("email");

        // For example, region code "12" and number "3456" show as " +12 3456".
        tv_phone_number.setText(" +" + regionCode + " " + phoneNumber);

        this.presenter = new SignUpSMSPresenter(this);
        // Starts the countdown as soon as the screen opens; onCodeResent starts it again with the
        // same argument after each resend.
        this.presenter.startCountdown(0);

        // "ForgotPassword" shows the recovery heading with an empty description; any other type
        // shows the sign-up heading and its description.
        if (type.equals("ForgotPassword")) {
            tv_name.setText(getString(R.string.sign_layout_look_for_password));
            tv_desc.setText("");
        } else {
            tv_name.setText(getString(R.string.sign_layout_evrarix));
            tv_desc.setText(getString(R.string.sign_layout_evrarix_desc));
        }

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled at full opacity only while the code field is non-empty; the
                // text is not trimmed, so a lone space counts as content.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_submit.setEnabled(false);
                    tv_submit.setAlpha(0.5F);
                } else {
                    tv_submit.setEnabled(true);
                    tv_submit.setAlpha(1.0F);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupBackground() {
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(loginBackgroundIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_again, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_send_again:
                // A recovery resend sends username when it is set and email otherwise, plus region
                // code and phone number; a registration resend needs only region code and phone
                // number.
                if (type.equals("ForgotPassword")) {
                    HashMap<String, Object> params = new HashMap<>();
                    if (username != null) {
                        params.put("username", username);
                    } else {
                        params.put("email", email);
                    }
                    params.put("region_code", regionCode);
                    params.put("phone_number", phoneNumber);
                    presenter.resendForgotPasswordCode(params);
                } else {
                    presenter.resendCode(regionCode, phoneNumber);
                }
                break;

            case R.id.tv_submit:
                if (type.equals("ForgotPassword")) {
                    // The typed code goes out with the stored details, to verifyResetCode for
                    // recovery and to register otherwise; when started from SignUpActivity,
                    // username and nickname are null here.
                    presenter.verifyResetCode(username, email, regionCode, phoneNumber, et_code.getText().toString());
                } else {
                    presenter.register(username, password, nickname, regionCode, phoneNumber, et_code.getText().toString());
                }
                break;
        }
    }

    //////// Delegate

    @Override
    public void setCallYouText(String text) {
        tv_call_you.setText(text);
    }

    @Override
    public void showResendButton() {
        // The countdown text turns INVISIBLE, so it keeps its space in the layout, while the
        // resend button appears.
        tv_call_you.setVisibility(View.INVISIBLE);
        tv_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRegisterSuccess(final RegisterResponse response) {
        // The success dialog cannot be cancelled, so its OK button is the only way on to
        // Navigator.handleRegisterSuccess.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.dialog_register_success_content));
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Navigator.handleRegisterSuccess(SignUpSMSActivity.this, response);
                    }
                }
        );
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Styling is applied after show(), once the dialog has created its views.
        DialogUtils.applyStyle(alertDialog);
    }

    @Override
    public void goToResetPassword(String verificationCode) {
        Intent intent = createIntent(ResetPasswordActivity.class, true);
        // ResetPasswordActivity receives the keys regionCode, phone and verificationCode, not the
        // region_code and phone_number names this activity reads.
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("verificationCode", verificationCode);
        startActivity(intent);
    }

    @Override
    public void onCodeResent() {
        Toast.makeText(this, getString(R.string.dialog_verification_code_send_again_content), Toast.LENGTH_LONG).show();
        // After a confirmed resend the countdown restarts, the resend button is removed with GONE
        // and the countdown text shows again, undoing showResendButton.
        presenter.startCountdown(0);
        tv_send_again.setVisibility(View.GONE);
        tv_call_you.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
        builder.setMessage(getString(R.string.dialog_invalid_verification_code_content));
        // The listener does nothing; pressing the button only closes the dialog, so the user can
        // correct the code.
        builder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        );
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        DialogUtils.applyStyle(alertDialog);
    }
}
