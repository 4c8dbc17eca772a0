/*
 * Screen for changing the password, with current, new and confirm fields. Text and focus changes
 * ask a password presenter to validate one field or the new/confirm pair. The presenter answers
 * through showConfirmResult, which sets the field's status icon and tag message, then scans every
 * field in editTexts to decide whether submit is usable. Submit sends the normalized current and
 * new passwords, and onConfirmed shows a success dialog whose button is handled by
 * LogoutConfirmListener.
 */
package com.ixrivel.ui.activity.my.message;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.contract.ConfirmPasswordView;
import com.ixrivel.ui.contract.PasswordPresenter;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class PasswordSetActivity extends BaseActivity implements ConfirmPasswordView {
    private PasswordPresenter presenter;
    /**
     * Fields scanned by showConfirmResult; a field not in this list can never block submit.
     */
    List<AppCompatEditText> editTexts;
    AppCompatEditText et_current_password;
    AppCompatEditText et_new_password;
    AppCompatEditText et_new_password_confirm;
    SourceSansTextView tv_submit;

    void showChangeSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_change_password_success_title));
        builder.setMessage(getString(R.string.dialog_change_password_success_content));
        builder.setPositiveButton(getString(R.string.dialog_change_password_success_ok), new LogoutConfirmListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Called after show(), when the dialog's content views have been created.
        DialogUtils.applyFonts(dialog);
    }

    @Override
    public void showConfirmResult(AppCompatEditText editText, boolean isOk, String content) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            isOk ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        // The tag keeps the message, and an empty string marks the field as passing.
        editText.setTag(content);

        // Any field still carrying a message in its tag keeps the submit button disabled
        for (AppCompatEditText pwd : editTexts) {
            // A field with no tag has not been checked yet and also keeps submit disabled.
            if (pwd.getTag() == null || pwd.getTag().toString().length() > 0) {
                // Passing true here disables submit, because setSubmitEnabled treats true as
                // blocked.
                setSubmitEnabled(true);
                return;
            }
        }
        // Reached only when every field's tag is an empty string. For example, tags "", "" and ""
        // enable submit, while "", "" and a message keep it off.
        setSubmitEnabled(false);
    }

    public void setSubmitEnabled(boolean isClick) {
        // A true argument dims the button to half alpha and disables it; false restores full alpha
        // and enables it.
        if (isClick) {
            tv_submit.setAlpha(0.5F);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setAlpha(1F);
            tv_submit.setEnabled(true);
        }
    }

    @Override
    public void onConfirmed() {
        showChangeSuccessDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_more_view_profile_change_password);
        ButterKnife.bind(this);
        presenter = new com.ixrivel.presenter.PasswordPresenter(this);
        // Submit starts disabled, since true blocks it.
        setSubmitEnabled(true);
    }

    public void onCurrentPasswordTextChanged() {
        presenter.validatePassword(et_current_password);
    }

    public void onFocusChanged(AppCompatEditText editText, boolean hasFocus) {
        if (!hasFocus) {
            // A field that is blank after normalizing is marked bad with the blank-field message,
            // and the presenter is not called.
            if (PriceFormatter.normalize(editText.getText().toString()).length() == 0) {
                showConfirmResult(editText, false, getString(R.string.sign_up_alert_field_blank));
                return;
            }

            // Leaving the current field validates it alone; leaving the new field runs
            // validatePair and leaving the confirm field runs validateConfirm, both on the new and
            // confirm fields.
            switch (editText.getId()) {
                case R.id.et_current_password:
                    presenter.validatePassword(et_current_password);
                    break;
                case R.id.et_new_password:
                    presenter.validatePair(et_new_password, et_new_password_confirm);
                    break;
                case R.id.et_new_password_confirm:
                    presenter.validateConfirm(et_new_password, et_new_password_confirm);
                default:
                    break;
            }
        }
    }

    public void onNewConfirmPasswordTextChanged() {
        presenter.validateConfirm(et_new_password, et_new_password_confirm);
    }

    public void onNewPasswordTextChanged() {
        presenter.validatePair(et_new_password, et_new_password_confirm);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A tap on the trailing status icon shows the message stored in the view's tag
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText editText = (AppCompatEditText) view;
            if (editText.getCompoundDrawables()[2] != null) {
                // The touch zone is twice the icon width, measured in from the right edge; a 30px
                // icon on a 500px field reacts to x >= 440.
                if (motionEvent.getX() >=
                    (view.getWidth() - editText.getCompoundDrawables()[2].getBounds().width() * 2)) {
                    String tag = (String) view.getTag();
                    if (tag.length() > 0) {
                        getBaseActivity2().showMessageDialog(tag);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void tv_submitClicked() {
        // Both values are normalized the same way as the email input, and the confirm field is not
        // sent.
        presenter.submitPasswords(PriceFormatter.normalize(et_current_password.getText().toString()),
            PriceFormatter.normalize(et_new_password.getText().toString()));
    }

}
