/*
 * The username login form, with username and password fields and a forget-password link. Each edit
 * in either field posts a UsernameInputEvent with both current values on the default EventBus, the
 * link posts a ForgetPasswordEvent, and SignInView reads the same values through the getters.
 * Binding happens in onCreateView before the field setup, and the Unbinder is released in
 * onDestroyView.
 */
package com.evrarix.view.sign_in;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.model.event.ForgetPasswordEvent;
import com.evrarix.model.event.UsernameInputEvent;
import com.evrarix.view.widget.CustomTextView;

import org.greenrobot.eventbus.EventBus;

public class SignInViewUsernameFragment extends BaseFragment implements ScreenCallback {

    Unbinder unbinder;
    @BindView(R.id.et_username)
    AppCompatEditText et_username;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.tv_forget_password)
    CustomTextView tv_forget_password;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.frag_sign_in_view_username, container, false);
        // Binding must come before autoFillIfDebug and initEditorActions, which both use the bound
        // fields; since the text watchers are already attached, any text set afterwards also posts
        // an input event.
        unbinder = ButterKnife.bind(this, view);
        autoFillIfDebug();
        initEditorActions();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Posts the same event type that the mobile-number form's link posts.
     */
    @OnClick
    public void onViewClicked() {
        EventBus.getDefault().post(new ForgetPasswordEvent());
    }

    @OnTextChanged(value = {R.id.et_username, R.id.et_password},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        postUsernameInput();
    }

    /**
     * Both fields are read at post time, so the event always holds the current text of both, even
     * when only one changed.
     */
    public void postUsernameInput() {
        EventBus.getDefault().post(new UsernameInputEvent(getUsername(), getPassword()));
    }

    public String getUsername() {
        return et_username.getText().toString();
    }

    public String getPassword() {
        return et_password.getText().toString();
    }

    private void initEditorActions() {
        // This replaces the input type the layout set for et_username with plain text and the
        // no-suggestions flag.
        et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        et_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done on the username field moves focus to the password field and
                // consumes the event.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    et_password.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    // Prefills a test account only in DEV debug builds
    private void autoFillIfDebug() {
        if ("PRO".equals("DEV") && "release".equals("debug")) {
            fillTestAccount();
        }
    }

    /**
     * Each setText fires the text watchers, so filling both fields posts two UsernameInputEvent
     * instances.
     */
    private void fillTestAccount() {
        et_username.setText("test_user");
        et_password.setText("TEST_PASSWORD_PLACEHOLDER");
    }
}
