/*
 * Runs the SMS code step for two flows, picked by the "type" extra: a "ForgotPassword" reset or,
 * for any other value, a new sign-up. onCreate reads the caller's extras into fields, shows the
 * phone number and starts the presenter's countdown. The presenter reports back through the
 * SignUpSMSView callbacks here: countdown text, the swap to a resend link, success and
 * invalid-code results. Submit and resend clicks branch on the same type string, so both must use
 * the same extras read at start.
 */
package com.ixrivel.ui.sign_up;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.LoginHelper;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.ui.forgot_password.ResetPasswordActivity;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpSMSActivity extends BaseActivity implements SignUpSMSContract.SignUpSMSView {

    @BindView(R.id.et_code)
    AppCompatEditText et_code;
    @BindView(R.id.tv_submit)
    SourceSansTextView tv_submit;
    @BindView(R.id.tv_phone_number)
    SourceSansTextView tv_phone_number;
    @BindView(R.id.tv_call_you)
    SourceSansTextView tv_call_you;
    @BindView(R.id.tv_send_again)
    SourceSansTextView tv_send_again;
    /**
     * Each of these is filled from an intent extra in onCreate and is null when the caller omitted
     * it; onClick and onVerificationSuccess read them later.
     */
    String regionCode, phoneNumber, email, signUpType, username, nickname, password;
    @BindView(R.id.tv_name)
    SourceSansTextView tv_name;
    @BindView(R.id.tv_desc)
    SourceSansTextView tv_desc;

    private SignUpSMSContract.SignUpSMSPresenter presenter;
    /**
     * setupBackground turns each of these four drawables into one ImageView, in this order.
     */
    private int[] loginBackgrounds = new int[]{R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};
    @BindView(R.id.gd_bg)
    Gradient gd_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_sms_events);
        // Binding must come before setupBackground and the setText calls below, since they use the
        // bound view fields.
        ButterKnife.bind(this);
        setupBackground();

        signUpType = getIntent().getStringExtra("type");
        username = getIntent().getStringExtra("username");
        nickname = getIntent().getStringExtra("nickname");
        password = getIntent().getStringExtra("password");
        regionCode = getIntent().getStringExtra("region_code");
        phoneNumber = getIntent().getStringExtra("phone_number");
        email = getIntent().getStringExtra("email");
        // For regionCode "86" and phoneNumber "5551234" this shows " +86 5551234".
        tv_phone_number.setText(" " + "+" + regionCode + " " + phoneNumber);

        presenter = new SignUpSMSPresenterImpl(this);
        // The countdown starts as soon as the screen opens; setCallYouText and
        // hideCallYouShowResend are the callbacks that update the countdown views.
        presenter.startCountdown(0);

        // Only the exact string "ForgotPassword" selects reset mode; every other value gets the
        // sign-up title and description.
        if (signUpType.equals("ForgotPassword")) {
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
                // The field's full text is checked on every change, so clearing it disables submit
                // again and dims it to half opacity.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_submit.setEnabled(false);
                    tv_submit.setAlpha(0.5f);
                } else {
                    tv_submit.setEnabled(true);
                    tv_submit.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds one centre-cropped ImageView per drawable in loginBackgrounds and hands the whole
     * list to gd_bg in one call.
     */
    private void setupBackground() {
        List<ImageView> imageViewList = new ArrayList<>();

        for (int loginBackground : loginBackgrounds) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(loginBackground);

            imageViewList.add(imageView);
        }

        gd_bg.setImageViews(imageViewList);
    }

    @Override
    public void setCallYouText(String count) {
        tv_call_you.setText(count);
    }

    @Override
    public void hideCallYouShowResend() {
        // INVISIBLE keeps the countdown view's space in the layout, while onCodeResent uses GONE
        // for the resend link.
        tv_call_you.setVisibility(View.INVISIBLE);
        tv_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegisterSuccess(final LoginResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getString(R.string.dialog_register_success_content));
        builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                LoginHelper.login(SignUpSMSActivity.this, response);
            }
        });
        // Not cancelable, so the only way out is OK, which dismisses the dialog and then logs in
        // with the server response.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.showDialog(dialog);
    }

    @Override
    public void onVerificationSuccess(String verificationCode) {
        // The extra keys here ("regionCode", "phone") differ from the ones this screen reads
        // ("region_code", "phone_number"), so they must match ResetPasswordActivity, not this
        // class.
        Intent intent = createIntent(ResetPasswordActivity.class, true);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("verificationCode", verificationCode);
        startActivity(intent);
    }

    @Override
    public void onCodeResent() {
        Toast.makeText(this, getString(R.string.dialog_verification_code_send_again_content), Toast.LENGTH_LONG).show();
        // A resend restarts the countdown and swaps the resend link back for the countdown view,
        // undoing hideCallYouShowResend.
        presenter.startCountdown(0);
        tv_send_again.setVisibility(View.GONE);
        tv_call_you.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInvalidCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
        builder.setMessage(getString(R.string.dialog_invalid_verification_code_content));
        builder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new DialogInterface.OnClickListener() {
            // The empty listener does nothing itself; pressing the button just closes the dialog
            // and leaves the entered code in place for editing.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.showDialog(dialog);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_send_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_again:
                // In reset mode the request carries the username when there is one, otherwise the
                // email, plus region code and phone number in both cases.
                if (signUpType.equals("ForgotPassword")) {
                    HashMap<String, Object> parms = new HashMap<>();
                    if (username != null)
                        parms.put("username", username);
                    else
                        parms.put("email", email);
                    parms.put("region_code", regionCode);
                    parms.put("phone_number", phoneNumber);
                    presenter.sendForgotPasswordCode(parms);
                } else {
                    presenter.sendSignUpCode(regionCode, phoneNumber);
                }
                break;
            case R.id.tv_submit:
                if (signUpType.equals("ForgotPassword")) {
                    // The code is sent exactly as typed, with no trimming; the empty case cannot
                    // reach here because the text watcher disables submit.
                    presenter.submitForgotPassword(username, email, regionCode, phoneNumber, et_code.getText().toString());
                } else {
                    presenter.register(username, password, nickname, regionCode, phoneNumber, et_code.getText().toString());
                }
                break;
        }
    }
}
