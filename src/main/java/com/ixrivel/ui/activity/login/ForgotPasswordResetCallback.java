/*
 * Moves ForgotPasswordActivity on to SMS verification once the reset request succeeds; the
 * response carries no data.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class ForgotPasswordResetCallback extends BaseCallback<Void> {
  final ForgotPasswordActivity activity;

  ForgotPasswordResetCallback(ForgotPasswordActivity activity, BaseActivity baseActivity)  {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(Void data) {
    // If isActive() is false, verification is not started.
    if (activity.isActive()) {
      activity.startSmsVerification();
    }
  }
}
