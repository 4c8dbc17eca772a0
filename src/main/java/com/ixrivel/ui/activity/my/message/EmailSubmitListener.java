/*
 * Click listener for the submit view that forwards each debounced click to the activity's
 * tv_submitClicked, ignoring the clicked view and the binding it holds.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailSubmitListener extends DebouncingOnClickListener {
  private final EmailSetActivity_ViewBinding binding;

  private final EmailSetActivity activity;

  EmailSubmitListener(EmailSetActivity_ViewBinding binding, EmailSetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.tv_submitClicked();
  }
}
