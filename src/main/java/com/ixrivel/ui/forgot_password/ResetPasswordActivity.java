/*
 * Lets the user set a new password after phone verification and sends it to a presenter. The
 * region code, phone and verification code arrive as intent extras. The presenter checks the two
 * password fields on each text change and when focus leaves. Results come back through
 * setFieldStatus, which stores each message in the field's tag and enables Submit only when both
 * tags are empty. Tapping a field's right icon shows that message as a toast; on success,
 * showResetSuccess returns to WelcomeActivity.
 */
package com.ixrivel.ui.forgot_password;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.ui.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    /**
     * Filled from intent extras in onCreate; each is null if the caller left its extra out.
     */
    String regionCode;
    String phone;
    String verificationCode;

    private int[] loginBackgrounds = {R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};
    private ResetPasswordContract.Presenter presenter;

    @BindView(R.id.gd_bg)
    Gradient gd_bg;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.et_confirm_password)
    AppCompatEditText et_confirm_password;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindViews({R.id.et_password, R.id.et_confirm_password})
    List<AppCompatEditText> editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_events);
        ButterKnife.bind(this);
        presenter = new ResetPasswordPresenter(this);

        // Submit stays off until the fields have been checked (true turns it off, as in setFieldStatus).
        setSubmitEnabled(true);
        // Must run after ButterKnife.bind, since it walks the bound editTexts list.
        initTextWatchers();
        initBackground();

        regionCode = getIntent().getStringExtra("regionCode");
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");

    }

    private void initBackground() {
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(loginBackgrounds[i]);
            imageViews.add(iv);
        }
        gd_bg.setImageViews(imageViews);
    }

    @OnFocusChange({R.id.et_password, R.id.et_confirm_password})
    public void onFocusChanged(AppCompatEditText pixelEditText, boolean hasFocus) {
        // Only losing focus is handled. An empty field is marked bad with the blank-field message
        // without asking the presenter.
        if (!hasFocus) {
            if (pixelEditText.getText().toString().length() == 0) {
                setFieldStatus(pixelEditText, false, getString(R.string.sign_up_alert_field_blank));
            } else {
                // Both presenter checks receive the pair in the same order, password field first
                // and confirm field second.
                switch (pixelEditText.getId()) {
                    case R.id.et_password:
                        presenter.validatePassword(pixelEditText, et_confirm_password);
                        break;
                    case R.id.et_confirm_password:
                        presenter.validateConfirm(et_password, pixelEditText);
                        break;
                }
            }
        }
    }

    @OnTouch({R.id.et_password, R.id.et_confirm_password})
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right drawable (order is left, top, right,
            // bottom).
            final int DRAWABLE_RUGHT = 2;
            AppCompatEditText editText = (AppCompatEditText) v;
            if (editText.getCompoundDrawables()[DRAWABLE_RUGHT] != null) {
                float touchX = event.getX();
                // The hit area starts twice the icon width from the right edge. Example: a 600 px
                // field with a 40 px icon accepts touches at x ≥ 520.
                float compoundDrawableX = v.getWidth() - editText.getCompoundDrawables()[DRAWABLE_RUGHT]
                        .getBounds().width() * 2;
                if (touchX >= compoundDrawableX) {
                    // Reads the message setFieldStatus stored; an empty message shows no toast,
                    // but the touch is still consumed.
                    String alertText = (String) v.getTag();
                    if (alertText.length() > 0) {
                        getNavigator().showToast(alertText);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                presenter.resetPassword(CurrencyUtil.normalize(regionCode), CurrencyUtil.normalize(phone), CurrencyUtil.normalize(verificationCode), CurrencyUtil.normalize(et_password.getText().toString()));
                break;
        }
    }


    public void initTextWatchers() {
        // Each field gets its own watcher; the final loop variable tells the anonymous watcher
        // which field changed.
        for (final AppCompatEditText pixelEditText : editTexts) {
            pixelEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs the same presenter checks as onFocusChanged on every change, so the
                    // status icon and Submit follow typing.
                    switch (pixelEditText.getId()) {
                        case R.id.et_password:
                            presenter.validatePassword(pixelEditText, et_confirm_password);
                            break;
                        case R.id.et_confirm_password:
                            presenter.validateConfirm(et_password, pixelEditText);
                            break;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    // 密碼欄位檢核結果顯示
    @Override
    public void setFieldStatus(AppCompatEditText editText, boolean status, String message) {
        // The right icon is ic_checked for a passing result and sign_in_icon_bad otherwise; the
        // message goes into the tag for onTouch to show.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, status ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        editText.setTag(message);

        // Both tags are read, so one passing field cannot enable Submit while the other still has
        // a message. A field never checked has a null tag, which counts as empty. Example:
        // password tag empty and confirm tag holding a message → setSubmitEnabled(true), and
        // Submit stays off.
        String password = (String) et_password.getTag();
        String confirmPassword = (String) et_confirm_password.getTag();
        // Submit is turned on only when neither field has a message.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(confirmPassword)) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }

    public void setSubmitEnabled(boolean status) {
        // Like the travel shell's PasswordSetActivity: true dims and disables Submit, false enables it.
        tv_submit.setAlpha(status ? 0.5F : 1F);
        tv_submit.setEnabled(!status);
    }

    @Override
    public void showResetSuccess() {
        getNavigator().showDialog(getString(R.string.dialog_reset_password_success_content),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                        // WelcomeActivity in the task, and finish closes this screen as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });

    }
}
