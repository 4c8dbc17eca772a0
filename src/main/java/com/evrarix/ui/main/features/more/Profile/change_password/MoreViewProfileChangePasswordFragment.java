/*
 * Lets the user change their password through three fields: current password, new password and its
 * confirmation, checked by a ChangePasswordPresenterImpl. Each field is validated as it is typed
 * and again when it loses focus. The presenter reports through showFieldState, which sets the
 * field's icon and tag, and submit is enabled only when all three tags are empty strings.
 * Submitting sends the current and new passwords to presenter.changePassword, and onChangeSuccess
 * shows a dialog whose button leaves the screen. The new-password and confirmation validators both
 * receive the two new-password fields.
 */
package com.evrarix.ui.main.features.more.Profile.change_password;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.view.custom.CustomTextView;

import java.util.List;

public class MoreViewProfileChangePasswordFragment extends BaseFragment implements ChangePasswordContract.ChangePasswordView {
    Unbinder unbinder;
    static String TAG = MoreViewProfileChangePasswordFragment.class.getSimpleName();
    @BindView(R.id.et_current_password)
    AppCompatEditText et_current_password;
    @BindView(R.id.et_new_password)
    AppCompatEditText et_new_password;
    @BindView(R.id.et_new_password_confirm)
    AppCompatEditText et_new_password_confirm;
    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;

    /**
     * The same three fields, in current, new, confirm order. showFieldState scans this list to
     * decide the submit state.
     */
    @BindViews({R.id.et_current_password,R.id.et_new_password,R.id.et_new_password_confirm})
    List<AppCompatEditText> editTexts;

    private ChangePasswordContract.ChangePasswordPresenter presenter;


    public static Fragment newInstance(){
        Fragment fragment=new MoreViewProfileChangePasswordFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_more_view_profile_change_password,container,false);
        presenter=new ChangePasswordPresenterImpl(this);
        unbinder= ButterKnife.bind(this,view);
        // Disabled at start. The tags are still null then, and showFieldState also treats a null
        // tag as not ready.
        updateSubmitState(true);

        return view;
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

    @OnFocusChange(
            {
                    R.id.et_current_password,
                    R.id.et_new_password,
                    R.id.et_new_password_confirm
            }
    )
    public void onFocusChanged(AppCompatEditText view,boolean focus){
        // Checks run when focus leaves a field, so a field the user only tabbed through is still
        // marked.
        if(!focus)
        {
            String text=PriceFormatter.normalize(view.getText().toString());
            // A blank value is reported here directly, without asking the presenter.
            if(text.length()==0)
            {
                showFieldState(view,false,getString(R.string.sign_up_alert_field_blank));
            }
            else{
                // Each field goes to its own validator, and the new-password and confirm checks
                // both get the two new-password fields.
                switch (view.getId())
                {
                    case R.id.et_current_password:

                        presenter.validateCurrentPassword(et_current_password);
                        break;
                    case R.id.et_new_password:
                        presenter.validateNewPassword(et_new_password,et_new_password_confirm);
                        break;
                    case R.id.et_new_password_confirm:
                        presenter.validateConfirmPassword(et_new_password,et_new_password_confirm);
                        break;
                }

            }
        }
    }


    @OnTextChanged(
            value = R.id.et_current_password,
            callback = OnTextChanged.Callback.TEXT_CHANGED
    )
    public void onCurrentPasswordTextChanged() {
        // These three handlers run on every edit and call the same validators as onFocusChanged,
        // but without its blank check.
        presenter.validateCurrentPassword(et_current_password);
    }

    @OnTextChanged(
            value = R.id.et_new_password,
            callback = OnTextChanged.Callback.TEXT_CHANGED
    )
    public void onNewPasswordTextChanged() {
        presenter.validateNewPassword(et_new_password,et_new_password_confirm);
    }

    @OnTextChanged(
            value = R.id.et_new_password_confirm,
            callback = OnTextChanged.Callback.TEXT_CHANGED
    )
    public void onNewConfirmPasswordTextChanged() {
        presenter.validateConfirmPassword(et_new_password,et_new_password_confirm);
    }

    // A tap on the right-hand status icon shows the message stored in the field's tag.
    @OnTouch(
            {
                    R.id.et_current_password,
                    R.id.et_new_password,
                    R.id.et_new_password_confirm

            }
    )
    public boolean onTouch(View v, MotionEvent event){
        // Only finger-up is handled. Other actions return false, so the field keeps its normal
        // touch behaviour.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText et = (AppCompatEditText) v;
            if (et.getCompoundDrawables()[2] == null) {
                return false;
            }
            // The hit zone spans twice the icon width from the right edge. In a 500 px field with
            // a 40 px icon, a release at x 420 or more shows the tag's message and is consumed.
            if (event.getX() >= v.getWidth() - et.getCompoundDrawables()[2].getBounds().width() * 2) {
                String message = (String) v.getTag();
                if (message.length() > 0) {
                    getBaseActivity().showMessage(message);
                }
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked(){
        // Both passwords go through PriceFormatter.normalize, as in onFocusChanged. The
        // confirmation is not sent.
        presenter.changePassword(PriceFormatter.normalize(et_current_password.getText().toString()),PriceFormatter.normalize(et_new_password.getText().toString()));

    }

    // A non-empty tag on any field means it holds an error, so submitting stays disabled.
    @Override
    public void showFieldState(AppCompatEditText view,boolean isOK, String message) {
        view.setCompoundDrawablesWithIntrinsicBounds(0,0,isOK?R.drawable.ic_checked:R.drawable.sign_in_icon_bad,0);
        view.setTag(message);
        // Example: once the current and new fields are validated with empty tags, the confirm
        // field still has a null tag. Submit stays off until that field is validated as well.
        for(AppCompatEditText et:editTexts)
            if(et.getTag()==null||et.getTag().toString().length()>0)
            {
                updateSubmitState(true);
                return;
            }
        updateSubmitState(false);

    }

    @Override
    public void onChangeSuccess() {
        showChangeSuccessDialog();
    }


    /**
     * isAllNull true dims submit to half opacity and disables it. False restores full opacity and
     * enables it.
     */
    public void updateSubmitState(boolean isAllNull){
        if(isAllNull)
        {
            tv_submit.setAlpha(0.5f);
            tv_submit.setEnabled(false);

        }
        else
        {
            tv_submit.setAlpha(1.0f);
            tv_submit.setEnabled(true);
        }
    }

    void showChangeSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setTitle(getString(R.string.dialog_change_password_success_title))
                .setMessage(getString(R.string.dialog_change_password_success_content))

                .setPositiveButton(getString(R.string.dialog_change_password_success_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // goBack leaves the password screen, and then the dialog is dismissed.
                        getBaseActivity().goBack();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // applyStyle runs after show, when the AlertDialog's buttons and content views have been
        // created.
        DialogUtils.applyStyle(alert);
    }
}
