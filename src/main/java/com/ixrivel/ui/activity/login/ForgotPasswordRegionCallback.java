/*
 * Refreshes ForgotPasswordActivity's list of region codes from a successful network response.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class ForgotPasswordRegionCallback extends BaseCallback<ArrayList<RegionCode>> {
  final ForgotPasswordActivity activity;

  ForgotPasswordRegionCallback(ForgotPasswordActivity activity, BaseActivity baseActivity)  {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(ArrayList<RegionCode> data) {
    // When isActive() is false, the response is dropped and the list is left as it was.
    if (activity.isActive()) {
      // Clearing first makes the list match the latest response instead of growing with each call.
      activity.regionCodes.clear();
      activity.regionCodes.addAll(data);
    }
  }
}
