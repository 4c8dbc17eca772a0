/*
 * Screen for entering a new email address. Each edit of the field goes to a ChangeEmailPresenter
 * for validation, and the presenter answers through showValidation. showValidation sets a check or
 * error icon at the field's right edge, stores the error text in the field's tag, and enables or
 * dims the submit button. Tapping that icon shows the stored text. Submitting hides the keyboard
 * and passes the text through CurrencyUtil.normalize to submitEmail, and when the presenter calls
 * goToVerifyCode the same cleaned text goes to the verify-code screen.
 */
package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreViewProfileChangeEmailFragment extends BaseFragment implements ChangeEmailContract.View {

    Unbinder unbinder;
    static String tag = MoreViewProfileChangeEmailFragment.class.getSimpleName();
    @BindView(R.id.et_new_email)
    AppCompatEditText et_new_email;
    @BindView(R.id.tv_submit)
    SourceSansTextView tv_submit;
    private ChangeEmailContract.Presenter presenter;

    public MoreViewProfileChangeEmailFragment() {
    }

    public static Fragment newInstance() {
        MoreViewProfileChangeEmailFragment fragment = new MoreViewProfileChangeEmailFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty because this screen takes no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_more_view_profile_change_email, container, false);
        // Created before binding, so every listener that ButterKnife.bind attaches finds a
        // presenter to call.
        presenter = new ChangeEmailPresenter(this);

        unbinder = ButterKnife.bind(this, rootView);

        // submit stays disabled until the email has been validated
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5f);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(tag + " onCreateView");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and listeners bound in onCreateView; a second call on the same
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked() {
        // Focus is cleared and the keyboard hidden before the presenter is called.
        et_new_email.clearFocus();
        ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_new_email.getWindowToken(), 0);

        presenter.submitEmail(CurrencyUtil.normalize(et_new_email.getText().toString()));
    }

    @OnTextChanged(R.id.et_new_email)
    public void onTextChanged() {
        // Runs on every character change; the presenter receives the field itself and reports back
        // through showValidation.
        presenter.validateEmail(et_new_email);
    }

    @OnTouch(R.id.et_new_email)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText editText = (AppCompatEditText) v;
            // tap on the right-hand validation icon
            if (editText.getCompoundDrawables()[2] != null) {
                // The hit area reaches twice the icon's width in from the right edge: for a 300 px
                // wide field and a 24 px icon, a release at x >= 252 counts.
                if (event.getX() >= (v.getWidth() - ((AppCompatEditText) v).getCompoundDrawables()[2].getBounds().width() * 2)) {
                    // The tag holds the message last stored by showValidation; an empty message
                    // shows nothing, but the tap is still consumed by returning true.
                    String message = (String) v.getTag();
                    if (message.length() > 0) // show error message
                        getBaseActivity().showMessage(message);
                    return true;
                }
            }
        }
        // Any other touch is left to the field for normal editing.
        return false;
    }


    @Override
    public void showValidation(AppCompatEditText editText, boolean isValid, String message) {
        // The drawable set at the right position is the one onTouch reads as index 2 of
        // getCompoundDrawables.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isValid ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        editText.setTag(message);
        // Submit follows only the latest validation result, so an invalid edit after a valid one
        // disables it again.
        tv_submit.setEnabled(isValid);
        tv_submit.setAlpha(isValid ? 1f : 0.5f);
    }

    @Override
    public void goToVerifyCode() {
        String email = et_new_email.getText().toString();
        // The verify screen receives the text cleaned as submitEmail sent it, shows it and uses it
        // for the code request.
        if (!TextUtils.isEmpty(email))
            email = CurrencyUtil.normalize(email);
        String finalEmail = email;
        // The verify screen is opened from the main activity's current fragment, with the cleaned
        // address as its only argument.
        FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), MoreViewProfileChangeEmailVerifyCodeFragment.newInstance(finalEmail));
    }



}
