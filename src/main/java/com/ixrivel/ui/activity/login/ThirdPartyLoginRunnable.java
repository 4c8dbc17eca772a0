/*
 * Parses SignUpActivity's comma-separated third-party login data into a ThirdInfo and calls
 * thirdLogin3 with it.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.model.api.ThirdInfo;

class ThirdPartyLoginRunnable implements Runnable {
  final SignUpActivity activity;

  ThirdPartyLoginRunnable(SignUpActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    // The loading indicator is hidden first, so it goes away even when parsing fails.
    activity.hideLoading();
    try {
      // Seven fields are needed; fewer fields, or null data, throw an exception that is only
      // printed.
      String[] data = activity.thirdLoginData.split(",");
      ThirdInfo thirdInfo = new ThirdInfo();
      thirdInfo.setOpenid(data[1]);
      thirdInfo.setToken(data[2]);
      thirdInfo.setNickname(data[3]);
      thirdInfo.setIcon(data[4]);
      // "m" gives sex 1, and any other value gives 2.
      thirdInfo.setSex("m".equals(data[5]) ? 1 : 2);
      thirdInfo.setRefresh_token(data[6]);
      // The platform type is 1 when data[0] equals activity.platformName, and 2 otherwise.
      activity.thirdLogin3(activity.platformName.equals(data[0]) ? 1 : 2, thirdInfo);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
