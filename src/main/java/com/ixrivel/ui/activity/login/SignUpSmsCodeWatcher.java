/*
 * Enables the SMS screen's submit control only while the code field holds text, and dims it to
 * half opacity while the field is empty.
 */
package com.ixrivel.ui.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SignUpSmsCodeWatcher implements TextWatcher {
  final SignUpSMSActivity activity;

  SignUpSmsCodeWatcher(SignUpSMSActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Uses TextUtils.isEmpty on the field's current text: "" disables the control, while any text,
    // even a single space, enables it at full opacity.
    if (TextUtils.isEmpty(activity.et_code.getText().toString())) {
        activity.tv_submit.setEnabled(false);
        activity.tv_submit.setAlpha(0.5F);
    } else {
        activity.tv_submit.setEnabled(true);
        activity.tv_submit.setAlpha(1.0F);
    }
  }
}
