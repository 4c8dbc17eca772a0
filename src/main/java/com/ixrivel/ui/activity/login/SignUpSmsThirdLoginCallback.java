/*
 * Completes a third-party login from the SMS screen. It saves the platform type as the login flag
 * and passes the login info from the response to AppInitializer.onLoginSuccess.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppConstants;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.ThirdLoginResponse;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.AppInitializer;

class SignUpSmsThirdLoginCallback extends BaseCallback<ThirdLoginResponse> {
  final SignUpSMSActivity activity;

  SignUpSmsThirdLoginCallback(SignUpSMSActivity activity, BaseActivity baseActivity)  {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(ThirdLoginResponse data) {
    // The same two steps run whether or not is_old equals "1". A null is_old takes the else
    // branch, because the constant is the receiver of equals.
    if ("1".equals(data.getIs_old())) {
      AppPreferences.setLoginFlag(activity.platformType+"");
      AppInitializer.onLoginSuccess(getBaseActivity(), data.getLogin_info());
    } else {
      AppPreferences.setLoginFlag(activity.platformType+"");
      AppInitializer.onLoginSuccess(getBaseActivity(), data.getLogin_info());
    }
  }
}
