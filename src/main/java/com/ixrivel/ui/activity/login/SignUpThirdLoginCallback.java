/*
 * Acts on the server's answer to a third-party login started from SignUpActivity. If is_auth and
 * is_bind are both "1", the user is logged in and the platform type is saved as the login flag. If
 * the user is authorized but is_bind is not "1", SignUpActivity opens again with send_type 4, the
 * platform type and the openid. Otherwise a toast reports the failure.
 */
package com.ixrivel.ui.activity.login;

import android.content.Intent;
import android.widget.Toast;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.ThirdInfo;
import com.ixrivel.model.api.ThirdLoginResponse;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.AppInitializer;

class SignUpThirdLoginCallback extends BaseCallback<ThirdLoginResponse> {
  final SignUpActivity activity;

  final int platformType;

  final ThirdInfo thirdInfo;

  SignUpThirdLoginCallback(SignUpActivity activity, BaseActivity baseActivity, int platformType,
      ThirdInfo thirdInfo)  {
    super(baseActivity);
    this.activity = activity;
    this.platformType = platformType;
    this.thirdInfo = thirdInfo;
  }

  @Override
  public void onAPISuccess(ThirdLoginResponse data) {
    // Comparing against the constant means a null is_auth or is_bind counts as not "1" and never
    // throws.
    if ("1".equals(data.getIs_auth())) {
      if ("1".equals(data.getIs_bind())) {
        AppInitializer.onLoginSuccess(getBaseActivity(), data.getLogin_info());
        // Here the login flag is written after onLoginSuccess, the reverse of the order used by
        // the SMS screen's callbacks.
        AppPreferences.setLoginFlag(platformType + "");
      } else {
        Intent intent = new Intent(activity, SignUpActivity.class);
        // setFlags replaces all existing flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // SignUpSuccessCallback keeps a sendType of 4 as 4 and maps any other value to 5 when it
        // opens the SMS screen.
        intent.putExtra("send_type", 4);
        intent.putExtra("platform_type", platformType);
        intent.putExtra("third_id", thirdInfo.getOpenid());
        activity.startActivity(intent);
      }
    } else  {
      Toast.makeText(activity, activity.getString(R.string.activity_authorization_failed), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onAPIFailure(Throwable error) {
    // Both failure overrides leave all handling to BaseCallback.
    super.onAPIFailure(error);
  }

  @Override
  public void onAPIFailureWithData(Object failData) {
    super.onAPIFailureWithData(failData);
  }
}
