/*
 * Shows the raw third-party info on the sign-in screen and hides the loading indicator. It then
 * splits the string on commas into a ThirdInfo and starts third-party login with it.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.model.api.ThirdInfo;

class ThirdPartyInfoRunnable implements Runnable {
    
    final SignInActivity activity;
    
    ThirdPartyInfoRunnable(SignInActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.tv_desc.setText("" + activity.thirdPartyInfo);
        activity.hideLoading();
        try {
            // Comma separated: platform, openid, token, nickname, icon, sex, refresh token
            String[] infoArray = activity.thirdPartyInfo.split(",");
            // Platform type is 1 when the first part equals wechatPlatformName, and 2 for any
            // other value.
            int platformType = activity.wechatPlatformName.equals(infoArray[0]) ? 1 : 2;
            ThirdInfo thirdInfo = new ThirdInfo();
            thirdInfo.setOpenid(infoArray[1]);
            thirdInfo.setToken(infoArray[2]);
            thirdInfo.setNickname(infoArray[3]);
            thirdInfo.setIcon(infoArray[4]);
            // Only "m" maps to 1; any other text, including empty, gives 2.
            thirdInfo.setSex("m".equals(infoArray[5]) ? 1 : 2);
            thirdInfo.setRefresh_token(infoArray[6]);
            activity.thirdPartyLogin(platformType, thirdInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
