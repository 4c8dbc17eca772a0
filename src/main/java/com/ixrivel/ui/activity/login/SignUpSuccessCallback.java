/*
 * After the sign-up request succeeds, opens SignUpSMSActivity with the sign-up details placed in
 * the intent extras.
 */
package com.ixrivel.ui.activity.login;

import android.content.Intent;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.PriceFormatter;

class SignUpSuccessCallback extends BaseCallback<Void> {
  final SignUpActivity activity;

  SignUpSuccessCallback(SignUpActivity activity, BaseActivity baseActivity)  {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(Void data) {
    Intent intent = activity.createIntent(SignUpSMSActivity.class, true);
    intent.putExtra("type", "SignUp");
    // send_type is 4 when the activity's sendType is 4 and 5 for any other value, so a sendType of
    // 0 becomes 5.
    intent.putExtra("send_type", activity.sendType == 4 ? 4 : 5);
    intent.putExtra("platform_type", activity.platformType);
    // Concatenation makes thirdId a string; if it is a null reference, the extra is the text
    // "null".
    intent.putExtra("third_id", activity.thirdId + "");
    // The password, region code and phone number all pass through PriceFormatter.encode before
    // they go into the intent.
    intent.putExtra("password", PriceFormatter.encode(activity.et_password.getText().toString()));
    // The plus sign is removed before encoding, so a region code shown as +44 is passed as 44.
    intent.putExtra("region_code", PriceFormatter.encode(activity.tv_region_code.getText().toString().replace("+", "")));
    intent.putExtra("phone_number", PriceFormatter.encode(activity.et_mobile_num.getText().toString()));
    activity.startActivity(intent);
  }
}
