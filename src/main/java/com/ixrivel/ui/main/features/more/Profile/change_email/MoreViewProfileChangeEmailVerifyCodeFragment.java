/*
 * Second step of changing the email address. It shows the address passed to newInstance, asks a
 * VerifyCodePresenter to send a code as soon as the view is built, and lets the user submit the
 * typed code or ask for a new one. The presenter calls showResendButton to swap the call-you text
 * for the send-again row. Once the code is accepted, the presenter calls onEmailVerified, which
 * stores the address in the session user and pops back to the profile screen. Every presenter call
 * that needs the address receives the email string read from the arguments.
 */
package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreViewProfileChangeEmailVerifyCodeFragment extends BaseFragment implements ChangeEmailVerifyCodeContract.View {

    Unbinder unbinder;
    static String tag = MoreViewProfileChangeEmailVerifyCodeFragment.class.getSimpleName();
    @BindView(R.id.tv_email)
    SourceSansTextView tv_email;
    @BindView(R.id.tv_call_you)
    SourceSansTextView tv_call_you;
    @BindView(R.id.rl_send_again)
    RelativeLayout rl_send_again;
    @BindView(R.id.tv_send_again)
    SourceSansTextView tv_send_again;
    @BindView(R.id.et_code)
    AppCompatEditText et_code;
    private boolean isSending = false;
    private String tempVerifyCode = null;
    private String email;
    private ChangeEmailVerifyCodeContract.Presenter presenter;

    public MoreViewProfileChangeEmailVerifyCodeFragment() {
    }

    public static Fragment newInstance(String companyEmail) {
        MoreViewProfileChangeEmailVerifyCodeFragment fragment = new MoreViewProfileChangeEmailVerifyCodeFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreateView reads back.
        bundle.putString("email", companyEmail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_more_view_profile_change_email_verify_code, container, false);
        presenter = new VerifyCodePresenter(this);

        unbinder = ButterKnife.bind(this, rootView);

        // Read on every view creation, so a rebuilt view shows the same address.
        email = getArguments().getString("email");

        tv_email.setText(email);

        // A code request starts each time the view is created, not only the first time the screen
        // opens.
        presenter.sendCode(0);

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
        // The countdown is stopped before unbind, while the fragment's view fields are still set.
        presenter.stopCountdown();
        unbinder.unbind();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked() {
        // The typed code is sent as entered, without the CurrencyUtil.normalize step used for the
        // email.
        presenter.verifyCode(email, et_code.getText().toString());

    }

    @OnClick(R.id.tv_send_again)
    public void onClick(View v) {
        // Resending reuses the address taken from the arguments.
        presenter.resendCode(email);

    }

    @Override
    public void showResendButton() {
        // INVISIBLE keeps the text's space in the layout, so the screen does not shift when the
        // send-again row appears.
        tv_call_you.setVisibility(View.INVISIBLE);
        rl_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmailVerified() {
        // The session user is changed and saved before the pop, so the stored copy already has the
        // new address when the profile entry comes back.
        User user = UserSession.getUser();
        user.setEmail(email);
        UserSession.saveUser(user);
        // Flag 0 pops every entry above the one named after MoreViewProfileFragment and keeps that
        // entry. FragmentNavigator names the profile's entry by the class's full name.
        getMainActivity().getCurrentFragment().getChildFragmentManager().popBackStack(MoreViewProfileFragment.class.getName(), 0);
    }


}
