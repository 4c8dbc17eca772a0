/*
 * Screen for setting a new password. Region code, phone and verification code arrive as intent
 * extras in onCreate, and the user types the password twice. Each field's warning text is stored
 * in that field's view tag by showResetResult, either from presenter validation when the field
 * loses focus or from the blank check. A tap on the field's right-hand icon shows that stored
 * text. Submit checks that both fields are non-blank and equal, then sends all four values through
 * PriceFormatter.encode to the presenter; onResetDone shows a success dialog.
 */
package com.ixrivel.ui.activity.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.contract.ResetPasswordPresenter;
import com.ixrivel.ui.contract.ResetPasswordPresenterImpl;
import com.ixrivel.ui.contract.ResetPasswordView;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    AppCompatEditText et_password;
    AppCompatEditText et_confirm_password;

    /**
     * bindTextWatchers iterates this list during onCreate, so it must be non-null by then or the
     * loop throws.
     */
    List<AppCompatEditText> editTexts;

    ResetPasswordPresenter presenter;

    TextView tv_submit;
    Gradient gd_bg;

    private int[] bgImages = {R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3, R.drawable.login_bg_4};

    public void setSubmitEnabled(boolean isEnabled) {
    }

    public void bindTextWatchers() {
        for (AppCompatEditText editText : editTexts) {
            // Each watcher is given the field it is attached to, so one watcher class can serve
            // both fields.
            editText.addTextChangedListener(new ResetPasswordTextWatcher(this, editText));
        }
    }

    private void initBackgroundImages() {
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
     * Treats a finger lift near the right-hand icon as a tap on the status icon; index 2 of
     * getCompoundDrawables is the right drawable. The hit zone is twice the icon width, measured
     * from the right edge. Example: with a 48px icon on a 600px field, any x >= 504 counts.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AppCompatEditText editText = (AppCompatEditText) v;
            Drawable drawable = editText.getCompoundDrawables()[2];
            if (drawable != null) {
                int drawableWidth = drawable.getBounds().width();
                if (event.getX() >= v.getWidth() - drawableWidth * 2) {
                    // The tag holds the warning set by showResetResult. An empty tag means the
                    // field passed, so no dialog appears, but the touch is still consumed.
                    String warningMessage = (String) v.getTag();
                    if (warningMessage.length() > 0) {
                        getBaseActivity2().showMessageDialog(warningMessage);
                    }
                    return true;
                }
            }
        }
        // Returning false lets touches outside the icon zone go through normal EditText handling.
        return false;
    }

    @Override
    public void showResetResult(AppCompatEditText editText, boolean isOK, String warningMessage) {
        // The warning is stored on the field itself so onTouch can show it later. An empty warning
        // marks the field as valid.
        int rightIcon = isOK ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad;
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
        editText.setTag(warningMessage);

        String warning_password = (String) et_password.getTag();
        String warning_confirm_password = (String) et_confirm_password.getTag();
        // TextUtils.isEmpty treats null as empty, so submit is enabled only when neither field
        // carries a warning.
        if (TextUtils.isEmpty(warning_password) && TextUtils.isEmpty(warning_confirm_password)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    @Override
    public void onResetDone() {
        BaseActivity baseActivity = getBaseActivity2();
        baseActivity.showMessageDialogWithAction(
                getString(R.string.dialog_reset_password_success_content),
                new ResetPasswordDialogListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        presenter = new ResetPasswordPresenterImpl(this);
        setSubmitEnabled(true);
        bindTextWatchers();
        initBackgroundImages();
        // These extras are used only at submit time. A missing extra leaves its field null.
        regionCode = getIntent().getStringExtra("regionCode");
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");
    }

    String regionCode;
    String phone;
    String verificationCode;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Blank or whitespace-only input stops submission without a message; the field's
                // own warning comes from the focus-loss check.
                if ("".equals(et_password.getText().toString().trim())){
                    return;
                }
                else if ("".equals(et_confirm_password.getText().toString().trim())){
                    return;
                }else if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())){
                    Toast.makeText(this,getString(R.string.sign_up_alert_password_not_match),Toast.LENGTH_SHORT).show();
                    return;
                }

                // All four values pass through PriceFormatter.encode before reaching the
                // presenter.
                presenter.resetPassword2(PriceFormatter.encode(regionCode),PriceFormatter.encode(phone),
                        PriceFormatter.encode(verificationCode),
                        PriceFormatter.encode(et_password.getText().toString()));
                break;
        }
    }

    /**
     * Validation runs only when a field loses focus. A non-empty field goes to the presenter,
     * which always receives the password field first and the confirm field second. An empty field
     * is marked bad at once with the blank-field message.
     */
    public void onFocusChanged(AppCompatEditText editText, boolean hasFocus) {
        if (!hasFocus) {
            if (editText.getText().toString().length() > 0) {
                switch (editText.getId()) {
                    case R.id.et_password:
                        presenter.validatePasswordPair(editText, et_confirm_password);
                        break;
                    case R.id.et_confirm_password:
                        presenter.validateConfirmPassword(et_password, editText);
                        break;
                }
            } else {
                showResetResult(editText, false,
                        getString(R.string.sign_up_alert_field_blank));
            }
        }
    }

}
