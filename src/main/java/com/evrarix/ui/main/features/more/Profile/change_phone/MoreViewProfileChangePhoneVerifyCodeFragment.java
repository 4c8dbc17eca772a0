/*
 * Holds the screen that confirms a new mobile number with a code. It receives the region code and
 * number as arguments, shows them, and asks the presenter to send a code once the activity exists.
 * Send-again asks for the code again with the resend flag set. Submit passes the normalized region
 * code, number and typed code for checking. The presenter reports back through the view methods.
 * These show a resend confirmation and restart the countdown, toggle between the call hint and the
 * send-again button, show an invalid-code dialog, or pop back to the profile screen.
 */
package com.evrarix.ui.main.features.more.Profile.change_phone;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.TopBarView;

import java.util.Locale;

public class MoreViewProfileChangePhoneVerifyCodeFragment extends BaseFragment implements MoreViewProfileChangePhoneVerifyCodeContract.MoreViewProfileChangePhoneVerifyCodeView {

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_call_you)
    TextView tv_call_you;

    @BindView(R.id.rl_send_again)
    RelativeLayout rl_send_again;

    /**
     * Bound to the view with id tv_email, which this screen uses to show the number being
     * confirmed.
     */
    @BindView(R.id.tv_email)
    CustomTextView tv_mobile_num;

    Unbinder unbinder;
    private String regionCode, mobileNumber;
    private MoreViewProfileChangePhoneVerifyCodeContract.MoreViewProfileChangePhoneVerifyCodePresenter presenter;

    /**
     * The two values travel in the argument bundle under "regionCode" and "mobileNumber", which
     * onCreateView reads back.
     */
    public static Fragment newInstance(String regionCode, String mobileNumber) {
        Fragment fragment = new MoreViewProfileChangePhoneVerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("regionCode", regionCode);
        args.putString("mobileNumber", mobileNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_view_profile_change_email_verify_code, container, false);
        presenter = new MoreViewProfileChangePhoneVerifyCodePresenter(this);
        // The arguments are read before setupViews, because it formats these two fields into the
        // header text.
        regionCode = getArguments().getString("regionCode");
        mobileNumber = getArguments().getString("mobileNumber");
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request passes false as the resend flag, and the send-again button passes
        // true.
        presenter.requestVerificationCode(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        view_topbar.setTitle(getString(R.string.more_my_profile_phone_num));
        // Joins the two values with one space, so "44" and "7700900123" show as "44 7700900123".
        tv_mobile_num.setText(String.format(Locale.getDefault(), "%s %s", regionCode, mobileNumber));
    }

    @OnClick({R.id.rl_send_again, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_again:
                presenter.requestVerificationCode(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber), true);
                break;
            case R.id.tv_submit:
                // Each value goes through PriceFormatter.normalize, including the code typed by
                // the user.
                presenter.verifyCode(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber)
                        , PriceFormatter.normalize(et_code.getText().toString()));
        }
    }

    @Override
    public void onCodeResent() {
        getBaseActivity().showMessageDialog(getString(R.string.dialog_verification_code_send_again_content), null);
        // After a resend, the call hint is shown again and the send-again button is hidden until
        // the presenter calls showSendAgainButton.
        startCountdown();
    }

    @Override
    public void showCallHint(String hint) {
        tv_call_you.setVisibility(View.VISIBLE);
        tv_call_you.setText(hint);
    }

    @Override
    public void showSendAgainButton() {
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the send-again
        // button can take its place without the layout moving.
        tv_call_you.setVisibility(View.INVISIBLE);
        rl_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
        builder.setMessage(getString(R.string.dialog_invalid_verification_code_content));
        // The button's listener does nothing, so pressing it simply closes the dialog and leaves
        // the typed code in place.
        builder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtils.applyStyle(dialog);
    }

    @Override
    public void navigateToProfile() {
        // Returns to the profile screen by popping the back stack to the entry named after
        // MoreViewProfileFragment's simple class name.
        FragmentNavigator.popTo(getContainer(), MoreViewProfileFragment.class.getSimpleName());
    }

    private void showCallHintHideResend() {
        tv_call_you.setVisibility(View.VISIBLE);
        rl_send_again.setVisibility(View.INVISIBLE);
    }

    private void startCountdown() {
        showCallHintHideResend();
        // The timer is started with 0 and is run by the presenter.
        presenter.startTimer(0);
    }
}
