/*
 * Second step of the phone change. It receives the region code and number as arguments, shows
 * them, and asks the presenter to send a verification code once the activity is created. The user
 * can request a resend or submit the typed code. The presenter answers through VerifyCodeView
 * callbacks: countdown text, the resend button when allowed, a resent notice, an invalid-code
 * dialog, or a return to the profile screen. The countdown is stopped in onDestroyView before the
 * bound views are cleared.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;

import java.util.Locale;

public class MoreViewProfileChangePhoneVerifyCodeFragment extends BaseFragment implements VerifyCodePresenter.VerifyCodeView {

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_call_you)
    TextView tv_call_you;
    @BindView(R.id.rl_send_again)
    RelativeLayout rl_send_again;
    @BindView(R.id.tv_email)
    SourceSansTextView tv_mobile_num;

    Unbinder unbinder;

    private VerifyCodePresenter.Presenter presenter;


    private String regionCode, mobileNumber;


    /**
     * Values travel in the arguments bundle, which Android restores if the fragment is recreated.
     */
    public static Fragment newInstance(String regionCode, String mobileNumber) {
        Fragment fragment = new MoreViewProfileChangePhoneVerifyCodeFragment();

        Bundle bundle = new Bundle();
        bundle.putString("regionCode", regionCode);
        bundle.putString("mobileNumber", mobileNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_view_profile_change_email_verify_code, container, false);

        presenter = new VerifyCodePresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read after binding and before showPhoneInfo, which needs both the bound
        // views and these fields.
        regionCode = getArguments().getString("regionCode");
        mobileNumber = getArguments().getString("mobileNumber");

        showPhoneInfo();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Send code to mobile phone
        presenter.sendVerifyCode(CurrencyUtil.normalize(regionCode), CurrencyUtil.normalize(mobileNumber), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the countdown before unbinding keeps later ticks from reaching views whose
        // fields are about to be nulled.
        presenter.stopCountdown();
        unbinder.unbind();
    }

    private void showPhoneInfo() {
        view_topbar.setTitle(getString(R.string.more_my_profile_phone_num));
        // Joins the two values with a space: region "852" and number "91234567" show as "852
        // 91234567".
        tv_mobile_num.setText(String.format(Locale.getDefault(), "%s %s", regionCode, mobileNumber));
    }

    @OnClick({R.id.rl_send_again, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_again:
                presenter.sendVerifyCode(CurrencyUtil.normalize(regionCode), CurrencyUtil.normalize(mobileNumber), true);
                break;
            case R.id.tv_submit:
                // The region code, number and typed code are all passed through
                // CurrencyUtil.normalize before verification.
                presenter.verifyCode(CurrencyUtil.normalize(regionCode), CurrencyUtil.normalize(mobileNumber),  CurrencyUtil.normalize(et_code.getText().toString()));
                break;
        }
    }

    //================implement for presenter==========================

    @Override
    public void showCodeResent() {
        getHostActivity().showMessageDialog(getString(R.string.dialog_verification_code_send_again_content), null);
        // After a resend, the countdown prompt replaces the resend button and a fresh countdown
        // starts.
        restartCountdown();
    }

    @Override
    public void showCallYouText(String text) {
        tv_call_you.setVisibility(View.VISIBLE);
        tv_call_you.setText(text);
    }

    @Override
    public void showResendButton() {
        // INVISIBLE keeps the prompt's layout space, so the resend button appears without shifting
        // the surrounding views.
        tv_call_you.setVisibility(View.INVISIBLE);
        rl_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidCodeDialog() {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getHostActivity());
        alertBuilder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
        alertBuilder.setMessage(getString(R.string.dialog_invalid_verification_code_content));

        // The OK listener does nothing; pressing the button just closes the dialog.
        alertBuilder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        // Styling runs after show(), because an AlertDialog creates its buttons only when it is
        // shown.
        DialogUtil.applyStyle(alertDialog);
    }

    @Override
    public void openProfile() {
        // Pops back to the stack entry named after the profile fragment's simple class name,
        // dropping both change-phone screens.
        FragmentNavigator.popBackStackTo(getMainActivity(), MoreViewProfileFragment.class.getSimpleName());
    }

    //======================================================================

    private void restartCountdown() {
            // The prompt is shown before the countdown starts, so countdown updates land on a
            // visible view.
            showCallYouPrompt();
            presenter.startCountdown(0); // start new countdown
    }
    private void showCallYouPrompt() {
            tv_call_you.setVisibility(View.VISIBLE);
            rl_send_again.setVisibility(View.INVISIBLE);
    }

}
