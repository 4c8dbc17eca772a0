/*
 * Shows the raw thirdLoginInfo string and hides the loading indicator. It then splits the string
 * on commas into a ThirdInfo and calls thirdLogin2 with type 1 when the first field equals
 * wechatPlatformName, else type 2.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.model.api.ThirdInfo;

class ThirdLoginRunnable implements Runnable {
    final SeleteSignInActivity activity;

    ThirdLoginRunnable(SeleteSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tv_desc.setText("" + activity.thirdLoginInfo);
        activity.hideLoading();
        try {
            // comma separated: platform, openid, token, nickname, icon, sex, refresh token
            String[] values = activity.thirdLoginInfo.trim().split(",");
            ThirdInfo bean = new ThirdInfo();
            bean.setOpenid(values[1]);
            bean.setToken(values[2]);
            bean.setNickname(values[3]);
            bean.setIcon(values[4]);
            // Only "m" gives sex 1; anything else gives 2.
            bean.setSex("m".equals(values[5]) ? 1 : 2);
            bean.setRefresh_token(values[6]);

            int type = activity.wechatPlatformName.equals(values[0]) ? 1 : 2;
            activity.thirdLogin2(type, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
