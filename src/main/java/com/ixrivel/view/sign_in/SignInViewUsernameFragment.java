/*
 * Runs the username sign-in page: username and password fields and a forgot-password label. Each
 * edit in either field posts a CheckUserNameEvent with both current values on the default
 * EventBus. The parent view also calls postCheckUserNameEvent directly when this tab becomes
 * visible. The forgot-password label posts a click event for a subscriber to handle, and Enter or
 * Done in the username field moves focus to the password field.
 */
package com.ixrivel.view.sign_in;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.model.event.CheckUserNameEvent;
import com.ixrivel.model.event.SignInForgotPasswordOnClickEvent;
import com.ixrivel.view.font.SourceSansTextView;

import org.greenrobot.eventbus.EventBus;

public class SignInViewUsernameFragment extends BaseFragment implements ScreenView {

    @BindView(R.id.et_username)         AppCompatEditText et_username;
    @BindView(R.id.et_password)         AppCompatEditText et_password;
    @BindView(R.id.tv_forget_password)  SourceSansTextView            tv_forget_password;

    Unbinder unbinder;

    public static Fragment newInstance() {
        return new SignInViewUsernameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_sign_in_view_username, container, false);
        // Views must be bound before the setup calls below, since they use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        autoFillCredentials();
        setupUsernameField();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_forget_password)
    public void onViewClicked() {
        // Posts the same event type as the mobile page, so both tabs report this click the same
        // way.
        EventBus.getDefault().post(new SignInForgotPasswordOnClickEvent());
    }

    @OnTextChanged({R.id.et_username, R.id.et_password})
    public void onTextChanged() {
        postCheckUserNameEvent();
    }

    public void postCheckUserNameEvent() {
        // Values are read at posting time; an empty field gives an empty string, not null.
        EventBus.getDefault().post(new CheckUserNameEvent(getUsername(), getPassword()));
    }

    public String getUsername() {
        // Reads the bound view, so it throws NullPointerException once onDestroyView has cleared
        // the field.
        return et_username.getText().toString();
    }

    public String getPassword() {
        return et_password.getText().toString();
    }

    private void setupUsernameField(){
        // Replaces the layout's input type for this field with plain text and the no-suggestions flag.
        et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        et_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Enter from a hardware key, or the Done action, moves focus to the password field
                // and consumes the action; anything else keeps default handling.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    et_password.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    // Fills test credentials only for DEV debug builds
    private void autoFillCredentials(){
        if("PRO".equals("DEV") && "release".equals("debug"))
            fillTestCredentials();
    }

    private void fillTestCredentials(){
        et_username.setText("sample_user");
        et_password.setText("PASSWORD_PLACEHOLDER");
    }
}
