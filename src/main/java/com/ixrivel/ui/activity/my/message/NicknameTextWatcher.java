/*
 * Text watcher for the nickname field that, on every edit, copies the field value into the
 * activity and passes it to the presenter with the picture URL.
 */
package com.ixrivel.ui.activity.my.message;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrivel.session.AppPreferences;

class NicknameTextWatcher implements TextWatcher {
  private final MessageActivity activity;

  NicknameTextWatcher(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    // The nickname is stored before the call, so the presenter gets the new value, not the
    // previous one.
    this.activity.nickname = this.activity.et_nickname.getValue();
    activity.presenter.onRegisterWithFlag(AppPreferences.getAppUser(), activity.profilePicUrl, activity.nickname, true);
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
