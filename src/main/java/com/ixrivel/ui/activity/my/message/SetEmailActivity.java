/*
 * Verification screen for a new email address: it shows the address passed in the "email" extra,
 * sends the typed code with that address to the presenter on submit, and lets the user request
 * another code. When the presenter calls dismiss, the address is written into the stored user, a
 * change event is posted and the screen closes.
 */
package com.ixrivel.ui.activity.my.message;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.presenter.EmailPresenter;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.ChangeMessageEvent;
import com.ixrivel.ui.contract.AccountView;
import com.ixrivel.ui.contract.OrderPresenter;

public class SetEmailActivity extends com.ixrivel.base.BaseActivity implements AccountView {

  com.ixrivel.ui.view.SourceSansTextView tv_email;
  com.ixrivel.ui.view.SourceSansTextView tv_call_you;
  RelativeLayout rl_send_again;
  com.ixrivel.ui.view.SourceSansTextView tv_send_again;
  AppCompatEditText et_code;

  /**
   * Passes only the stored email, not the clicked view, to the presenter.
   */
  public void onClick(View view) {
    presenter.onOrderSelected(email);
  }

  public void tv_submitClicked() {
    presenter.onOrderAction(email, et_code.getText().toString());
  }

  private String email;

  private OrderPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_set_email);

    ButterKnife.bind(this);

    presenter = new EmailPresenter(this);
    email = getIntent().getStringExtra("email");

    tv_email.setText(email);
    presenter.onPageSelected(0);
  }

  @Override
  public void refresh() {
    tv_call_you.setVisibility(View.INVISIBLE);
    // Swaps the hint for the send-again control; the hint is hidden with INVISIBLE, so the layout
    // keeps its space.
    rl_send_again.setVisibility(View.VISIBLE);
  }

  @Override
  public void dismiss() {
    User user = AppPreferences.getAppUser();
    user.setEmail(email);
    AppPreferences.setAppUser(user);

    org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMessageEvent(1,email));
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
