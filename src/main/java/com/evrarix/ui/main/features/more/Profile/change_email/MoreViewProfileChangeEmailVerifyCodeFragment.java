/*
 * Second step of changing the email. It shows the address received from the first screen, sends
 * that address and the typed code to a VerifyCodePresenterImpl, and lets the user ask for the code
 * again. The presenter calls back through VerifyCodeView. showResendButton swaps the call-you text
 * for the send-again row, and onEmailChanged stores the new address in the saved user and returns
 * to the profile screen. The address comes only from the fragment arguments, so the fragment has
 * to be created through newInstance.
 */
package com.evrarix.ui.main.features.more.Profile.change_email;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.User;
import com.evrarix.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.evrarix.view.custom.CustomTextView;

public class MoreViewProfileChangeEmailVerifyCodeFragment extends BaseFragment implements VerifyCodeContract.VerifyCodeView {
    Unbinder unbinder;
    static String TAG = MoreViewProfileChangeEmailVerifyCodeFragment.class.getSimpleName();
    private VerifyCodeContract.VerifyCodePresenter presenter;

    @BindView(R.id.tv_email)
    CustomTextView tv_email;
    @BindView(R.id.tv_call_you)
    CustomTextView tv_call_you;
    @BindView(R.id.rl_send_again)
    RelativeLayout rl_send_again;
    @BindView(R.id.tv_send_again)
    CustomTextView tv_send_again;
    @BindView(R.id.et_code)
    AppCompatEditText et_code;
    private boolean resendPending=false;
    private String verificationCode=null;
    private String email;

    public static Fragment newInstance(String email){
        Fragment fragment=new MoreViewProfileChangeEmailVerifyCodeFragment();
        Bundle bundle=new Bundle();
        // Stored under the key "email", which onCreateView reads back.
        bundle.putString("email",email);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_more_view_profile_change_email_verify_code,container,false);
        presenter=new VerifyCodePresenterImpl(this);
        unbinder= ButterKnife.bind(this,view);
        // Read each time the view is created, so the address shown and sent always matches the one
        // the screen was opened with.
        email=getArguments().getString("email");
        tv_email.setText(email);
        presenter.init(0);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked(){
        // The code is sent as typed, without the normalize step the address went through.
        presenter.verifyCode(email,et_code.getText().toString());
    }

    @OnClick({R.id.tv_send_again})
    public void onClick(View v){
        // The resend goes to the same address that tv_email shows.
        presenter.resendCode(email);
    }


    @Override
    public void showResendButton() {
        // INVISIBLE hides the text but keeps its space in the layout.
        tv_call_you.setVisibility(View.INVISIBLE);
        rl_send_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmailChanged() {
        // The locally saved user changes only after the presenter reports success, so a failed
        // verification leaves the stored address as it was.
        User user=SessionManager.getUser();
        user.setEmail(email);
        SessionManager.saveUser(user);
        FragmentManager fragmentManager=getMainActivity().getContainerFragment().getChildFragmentManager();
        // Pops every entry above the one named after MoreViewProfileFragment. Flag 0 keeps that
        // entry, so the profile screen ends up on top. If no entry has that name, nothing is
        // popped.
        fragmentManager.popBackStack(MoreViewProfileFragment.class.getSimpleName(),0);
    }
}
