/*
 * Text watcher that calls the activity's onTextChanged on every edit, so the activity can re-check
 * its input; the before and after callbacks do nothing.
 */
package com.ixrivel.ui.activity.my.message;

import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
  private final EmailSetActivity_ViewBinding binding;

  private final EmailSetActivity activity;

  EmailTextWatcher(EmailSetActivity_ViewBinding binding, EmailSetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    // The changed text and offsets are dropped; the activity reads its fields itself.
    this.activity.onTextChanged();
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
