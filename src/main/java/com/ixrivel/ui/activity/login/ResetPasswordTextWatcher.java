/*
 * On each text change, the password fields are checked again through the activity's presenter. The
 * watched field's id picks which check runs. Each instance is tied to one AppCompatEditText.
 */
package com.ixrivel.ui.activity.login;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixrivel.R;

class ResetPasswordTextWatcher implements TextWatcher {
  final ResetPasswordActivity activity;

  final AppCompatEditText editText;

  ResetPasswordTextWatcher(ResetPasswordActivity activity,
      final AppCompatEditText editText)  {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The branch uses the watched field, not s, so one class serves both password fields.
    switch (editText.getId()) {
      case R.id.et_confirm_password:
      // The confirm field is checked against the main password field, so the presenter sees both
      // values.
      activity.presenter.validateConfirmPassword(activity.et_password, editText);
      break;

      case R.id.et_password:
      // Editing the main password checks the pair again, so an earlier confirmation is compared
      // against the new text.
      activity.presenter.validatePasswordPair(editText, activity.et_confirm_password);
      break;

      // Any other field id leads to no validation.
      default:
      break;
    }
  }
}
