/*
 * When the login from the SMS sign-up screen succeeds, saves the platform type as the login flag
 * and passes the response to AppInitializer.onLoginSuccess.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.AppInitializer;

class SignUpSmsLoginCallback extends BaseCallback<LoginResponse> {
  final SignUpSMSActivity activity;

  SignUpSmsLoginCallback(SignUpSMSActivity activity, BaseActivity baseActivity)  {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(LoginResponse data) {
    // String concatenation stores platformType as text; for example, a platformType of 2 is saved
    // as "2".
    AppPreferences.setLoginFlag(activity.platformType+"");
    // The response goes to the base callback's activity, which is not necessarily the activity
    // field.
    AppInitializer.onLoginSuccess(getBaseActivity(), data);
  }
}
