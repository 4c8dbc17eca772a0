/*
 * Full-screen entry screen that plays a welcome tutorial and sends the user to sign-in or sign-up.
 */
package com.ixrivel.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.sign_in.SignInActivity;
import com.ixrivel.ui.sign_up.SignUpActivity;
import com.ixrivel.view.tutorial.TutorialView;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.view_tutorial)
    TutorialView view_tutorial;
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is shown without the
        // status bar from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        view_tutorial.showWelcomeTutorial();
    }

    /**
     * Each button starts its screen through createIntent with the same flag, and this screen stays
     * below the new one.
     */
    @OnClick({R.id.tv_sign_in, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in:
                startActivity(createIntent(SignInActivity.class, true));
                break;
            case R.id.tv_sign_up:
                startActivity(createIntent(SignUpActivity.class, true));
                break;
        }
    }
}
