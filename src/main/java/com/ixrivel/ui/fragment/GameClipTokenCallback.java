/*
 * HTTP callback that saves a token from the response in AppPreferences and, only for request code
 * 1, opens the game in the fragment with the saved token.
 */
package com.ixrivel.ui.fragment;

import com.google.gson.Gson;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.GameClipDollBean;
import com.ixrivel.utils.HttpUtils;

import java.io.IOException;

class GameClipTokenCallback implements HttpUtils.ResponseCallback {
    final MoreMainFragment fragment;
    final int requestCode;

    GameClipTokenCallback(MoreMainFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A null body, bad JSON or missing nested objects all land in the catch block, which
            // only prints the stack trace.
            final String response_string = response.body().string();
            final GameClipDollBean gameClipDollBean = new Gson().fromJson(response_string, GameClipDollBean.class);
            // 100 is the only accepted code; for any other code the stored token is left
            // unchanged.
            if(gameClipDollBean.getResponse().getCode()==100) {
                AppPreferences.setJiawawaToken(gameClipDollBean.getResponse().getData().getToken());
                if (requestCode == 1) {
                    fragment.openGame(AppPreferences.getJiawawaToken());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
