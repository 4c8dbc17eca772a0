/*
 * Handles the server's answer to a third-party login. With is_auth "1" and is_bind "1" it saves
 * the returned login info and stores the platform type as the login flag. With is_auth "1" but no
 * binding it opens SignUpActivity, carrying platform_type and the openid as third_id. Any other
 * is_auth shows an authorization-failed toast, and failures go straight to BaseCallback.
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

class SeleteSignInThirdLoginCallback extends BaseCallback<ThirdLoginResponse> {
    final SeleteSignInActivity activity;
    final int platformType;
    final ThirdInfo thirdInfo;

    SeleteSignInThirdLoginCallback(SeleteSignInActivity activity, BaseActivity baseActivity, int type, ThirdInfo bean) {
        super(baseActivity);
        this.activity = activity;
        platformType = type;
        thirdInfo = bean;
    }

    @Override
    public void onAPISuccess(ThirdLoginResponse data) {
        String is_auth = data.getIs_auth();
        // The constant is compared first, so a null is_auth or is_bind counts as not "1" instead
        // of throwing.
        if ("1".equals(is_auth)) {
            if ("1".equals(data.getIs_bind())) {
                AppInitializer.saveLoginInfo(getBaseActivity(), data.getLogin_info());
                // Stored as text, e.g. platform type 1 becomes "1".
                AppPreferences.setLoginFlag("" + platformType);
            } else {
                Intent intent = new Intent(activity, SignUpActivity.class);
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

    @Override
    public void onAPIFailure(Throwable th) {
        super.onAPIFailure(th);
    }

    @Override
    public void onAPIFailureWithData(Object data) {
        super.onAPIFailureWithData(data);
    }
}
