/*
 * Shows a full-screen welcome screen that plays the tutorial view and sends the user to sign-in or
 * sign-up. onCreate sets the window flag, inflates the layout, binds the views and only then
 * starts the tutorial. ButterKnife routes taps on both text labels to onViewClicked, which picks
 * the next activity from the tapped view's id.
 */
package com.evrarix.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.ui.sign_in.SignInActivity;
import com.evrarix.ui.sign_up.SignUpActivity;
import com.evrarix.view.tutorial.TutorialView;

public class WelcomeActivity extends BaseActivity {

	@BindView(R.id.tv_sign_in)
	TextView                    tv_sign_in;
	@BindView(R.id.tv_sign_up)
	TextView                    tv_sign_up;
	@BindView(R.id.view_tutorial)
	TutorialView                view_tutorial;

	/*================================================================================
    **  Life Cycle
    ** ==============================================================================*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags are set before setContentView so the layout is laid out full screen from
		// the first pass.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		// Binding must come after setContentView, because the required views are looked up in the
		// inflated layout.
		ButterKnife.bind(this);
		// The tutorial view is bound only by now, so starting it any earlier would hit a null
		// field.
		view_tutorial.showWelcomeTutorials();
	}

	/*================================================================================
    **  Listener
    ** ==============================================================================*/

	@OnClick({R.id.tv_sign_in, R.id.tv_sign_up})
	public void onViewClicked(View view) {
		// Only the two bound ids reach this switch, so no default branch is needed.
		switch (view.getId()) {
			case R.id.tv_sign_in:
				startActivity(buildIntent(SignInActivity.class, true));
				break;
			case R.id.tv_sign_up:
				startActivity(buildIntent(SignUpActivity.class, true));
				break;
		}
	}
}
