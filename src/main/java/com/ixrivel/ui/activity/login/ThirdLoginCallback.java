/*
 * Handles the server's reply to a third-party login. If is_auth is not "1", the user sees an
 * authorization-failed toast. If is_bind is also "1", the returned login info is applied and the
 * platform type is saved as the login flag. Otherwise sign-up opens with send_type 4, the platform
 * type and the third-party openid.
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

class ThirdLoginCallback extends BaseCallback<ThirdLoginResponse> {
    
    final SignInActivity activity;
    /**
     * Saved through string concatenation, so a platform type of 2 is stored as "2".
     */
    final int platformType;
    final ThirdInfo thirdInfo;
    
    ThirdLoginCallback(SignInActivity activity, BaseActivity baseActivity, int platformType, ThirdInfo thirdInfo) {
        super(baseActivity);
        this.activity = activity;
        this.platformType = platformType;
        this.thirdInfo = thirdInfo;
    }
    
    @Override
    public void onAPISuccess(ThirdLoginResponse thirdLoginResponse) {
        // Both flags are compared as strings, so any value other than "1", null included, takes
        // the other branch.
        if ("1".equals(thirdLoginResponse.getIs_auth())) {
            if ("1".equals(thirdLoginResponse.getIs_bind())) {
                AppInitializer.handleLoginInfo(getBaseActivity(), thirdLoginResponse.getLogin_info());
                AppPreferences.setLoginFlag(platformType + "");
            } else {
                Intent intent = new Intent(activity, SignUpActivity.class);
                // FLAG_ACTIVITY_NO_ANIMATION opens sign-up without the usual transition animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("send_type", 4);
                intent.putExtra("platform_type", platformType);
                intent.putExtra("third_id", thirdInfo.getOpenid());
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.activity_authorization_failed), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Both failure hooks leave all handling to BaseCallback.
     */
    @Override
    public void onAPIFailure(Throwable throwable) {
        super.onAPIFailure(throwable);
    }
    
    @Override
    public void onAPIFailureWithData(Object errorData) {
        super.onAPIFailureWithData(errorData);
    }
}
