/*
 * Verification screen for a new phone number, using the email verification layout with the number
 * shown in place of the address. On creation it calls the presenter once with the normalized
 * region code and number; the send-again view repeats that call and submit sends the typed code,
 * each with the same normalized values. The presenter answers through the ProfileView callbacks,
 * and onNext posts the new number as a change event and closes the screen.
 */
package com.ixrivel.ui.activity.my.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.PhoneNumberPresenter;
import com.ixrivel.model.event.ChangeMessageEvent;
import com.ixrivel.ui.contract.ProfileView;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.PriceFormatter;

import java.util.Locale;

public class SetPhoneActivity extends BaseActivity implements ProfileView {

  private PhoneNumberPresenter presenter;

  private String regionCode;
  private String mobileNumber;

  BusinessTopBarView view_topbar;
  EditText et_code;
  TextView tv_call_you;
  RelativeLayout rl_send_again;
  SourceSansTextView tv_mobile_num;

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_send_again:
        // Same call as in onCreate, but with the last argument true instead of false.
        presenter.onLoginResult(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber),true);
        break;
      case R.id.tv_submit:
        presenter.onLogin(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber), PriceFormatter.normalize(et_code.getText().toString()));
        break;
    }
  }

  private void showPhoneNumber() {
    view_topbar.setTitle(getString(R.string.more_my_profile_phone_num));
    // Prints region code and number separated by a space; for example "1" and "5550100" give "1
    // 5550100".
    tv_mobile_num.setText(String.format(Locale.getDefault(), "%s %s", regionCode, mobileNumber));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_set_email);

    ButterKnife.bind(this);

    presenter = new PhoneNumberPresenter(this);
    regionCode = getIntent().getStringExtra("regionCode");
    mobileNumber = getIntent().getStringExtra("mobileNumber");

    showPhoneNumber();

    // Runs after showPhoneNumber, so the number is already on screen when the presenter is first
    // called.
    presenter.onLoginResult(PriceFormatter.normalize(regionCode), PriceFormatter.normalize(mobileNumber),false);
  }

  @Override
  public void showName(String name) {
    tv_call_you.setVisibility(View.VISIBLE);
    tv_call_you.setText(name);
  }

  private void showCallYouHint() {
    tv_call_you.setVisibility(View.VISIBLE);
    rl_send_again.setVisibility(View.INVISIBLE);
  }

  private void resendCode() {
    showCallYouHint();

    presenter.onTabChanged(0);
  }

  @Override
  public void showProfile() {
    getBaseActivity2().showMessageDialogWithAction(getString(R.string.dialog_verification_code_send_again_content), null);
    resendCode();
  }

  @Override
  public void onEdit() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity2());
    builder.setTitle(getString(R.string.dialog_invalid_verification_code_title));
    builder.setMessage(getString(R.string.dialog_invalid_verification_code_content));
    builder.setPositiveButton(getString(R.string.dialog_invalid_verification_code_ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The dialog closes itself; nothing else to do.
      }
    });
    AlertDialog dialog  = builder.create();
    dialog.show();
    // Fonts are applied after show() because the dialog's content and button views are created
    // when it is first shown.
    DialogUtils.applyFonts(dialog);
  }

  @Override
  public void onSave() {
    tv_call_you.setVisibility(View.INVISIBLE);
    rl_send_again.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDestroy() {
    // The countdown is stopped before the activity is torn down.
    presenter.stopCountdown();
    super.onDestroy();
  }

  @Override
  public void onNext() {
    // Event type 2 carries the number with a plus and a space, e.g. "+1 5550100" for region code
    // "1".
    org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMessageEvent(2,"+"+regionCode+" "+mobileNumber));
    finish();

  }
}
