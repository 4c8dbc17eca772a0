/*
 * Change-password form with three fields (current, new and confirm), each checked by a
 * ChangePasswordPresenter on every edit and again when it loses focus. The presenter reports back
 * through showValidation, which sets a check or error icon, stores the error text in the field's
 * tag, and enables submit only when all three tags are empty strings. Tapping an error icon shows
 * its stored text. On submit the cleaned current and new passwords go to the presenter, and
 * onPasswordChanged opens a dialog whose button returns to the previous screen.
 */
package com.ixrivel.ui.main.features.more.Profile.change_password;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.List;

public class MoreViewProfileChangePasswordFragment extends BaseFragment implements ChangePasswordContract.View {

    Unbinder unbinder;
    static String tag = MoreViewProfileChangePasswordFragment.class.getSimpleName();
    @BindView(R.id.et_current_password)
    AppCompatEditText et_current_password;
    @BindView(R.id.et_new_password)
    AppCompatEditText et_new_password;
    @BindView(R.id.et_new_password_confirm)
    AppCompatEditText et_new_password_confirm;
    @BindView(R.id.tv_submit)
    SourceSansTextView tv_submit;
    @BindViews({R.id.et_current_password, R.id.et_new_password, R.id.et_new_password_confirm})
    List<AppCompatEditText> editTexts;
    private ChangePasswordContract.Presenter presenter;

    public MoreViewProfileChangePasswordFragment() {
    }

    public static Fragment newInstance() {
        MoreViewProfileChangePasswordFragment fragment = new MoreViewProfileChangePasswordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_more_view_profile_change_password, container, false);
        presenter = new ChangePasswordPresenter(this);

        unbinder = ButterKnife.bind(this, rootView);

        // Submit starts disabled, because an argument of true means disable.
        updateSubmitState(true);

        return rootView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnFocusChange({R.id.et_current_password, R.id.et_new_password, R.id.et_new_password_confirm})
    public void onFocusChanged(AppCompatEditText editText, boolean hasFocus) {
        if (!hasFocus) {
            // A field that is blank after CurrencyUtil.normalize gets the blank-field error here,
            // without asking the presenter.
            if (CurrencyUtil.normalize(editText.getText().toString()).length() == 0) {
                String message = getString(R.string.sign_up_alert_field_blank);
                showValidation(editText, false, message);
            } else {
                // Each non-blank field goes to its own presenter check, and the new and confirm
                // checks receive both fields.
                switch (editText.getId()) {
                    case R.id.et_current_password:
                        presenter.validateCurrentPassword(et_current_password);
                        break;
                    case R.id.et_new_password:
                        presenter.validateNewPassword(et_new_password, et_new_password_confirm);
                        break;
                    case R.id.et_new_password_confirm:
                        presenter.validateConfirmPassword(et_new_password, et_new_password_confirm);
                        break;
                }
            }
        }
    }

    @OnTextChanged(R.id.et_current_password)
    public void onCurrentPasswordTextChanged() {
        // Edits re-check only the changed field at once; losing focus repeats the check and adds
        // the blank test.
        presenter.validateCurrentPassword(et_current_password);
    }

    @OnTextChanged(R.id.et_new_password)
    public void onNewPasswordTextChanged() {
        presenter.validateNewPassword(et_new_password, et_new_password_confirm);
    }

    @OnTextChanged(R.id.et_new_password_confirm)
    public void onNewConfirmPasswordTextChanged() {
        presenter.validateConfirmPassword(et_new_password, et_new_password_confirm);
    }

    @OnTouch({R.id.et_current_password, R.id.et_new_password, R.id.et_new_password_confirm})
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText editText = (AppCompatEditText) v;
            // tap on the right-hand validation icon
            if (editText.getCompoundDrawables()[2] != null) {
                // The hit area reaches twice the icon's width in from the right edge: for a 300 px
                // wide field and a 24 px icon, a release at x >= 252 counts.
                if (event.getX() >= (v.getWidth() - ((AppCompatEditText) v).getCompoundDrawables()[2].getBounds().width() * 2)) {
                    // The tag holds the message stored by showValidation; an empty message shows
                    // nothing, but the tap is still consumed.
                    String message = (String) v.getTag();
                    if (message.length() > 0) // show error message
                        getBaseActivity().showMessage(message);
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked() {
        // The confirm field is not sent; it only gates submit through validation.
        presenter.changePassword(CurrencyUtil.normalize(et_current_password.getText().toString()), CurrencyUtil.normalize(et_new_password.getText().toString()));

    }

    /**
     * Alpha 0.5 dims the button while it is disabled, and 1 restores it.
     */
    public void updateSubmitState(boolean disable) {
        if (disable) {
            tv_submit.setAlpha(0.5f);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setAlpha(1f);
            tv_submit.setEnabled(true);
        }
    }

    void showSuccessDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getMainActivity());
        alertDialog.setTitle(getString(R.string.dialog_change_password_success_title));
        alertDialog.setMessage(getString(R.string.dialog_change_password_success_content));

        alertDialog.setPositiveButton(getString(R.string.dialog_change_password_success_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog's only button leaves this screen through the base activity, then
                // closes the dialog.
                getBaseActivity().goBack();
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
        // Styling is applied after show, once the dialog's views exist.
        DialogUtil.applyDialogStyle(alert);
    }

    @Override
    public void showValidation(AppCompatEditText editText, boolean isValid, String message) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isValid ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        editText.setTag(message);
        // any field still carrying an error message keeps submit disabled
        for (AppCompatEditText tempEditText : editTexts) {
            // A field with no tag has not been validated yet and also keeps submit disabled.
            if (tempEditText.getTag() == null || tempEditText.getTag().toString().length() > 0) {
                updateSubmitState(true);
                return;
            }
        }
        // Reached only when all three tags are empty strings: tags "", "" and null keep submit
        // off, and "", "" and "" turn it on.
        updateSubmitState(false);
    }

    @Override
    public void onPasswordChanged() {
        // Called by the presenter once the change succeeds.
        showSuccessDialog();
    }

}
