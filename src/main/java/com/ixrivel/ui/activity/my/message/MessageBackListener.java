/*
 * Click listener that treats a click as the back button, calling onBackPressed on the activity's
 * base activity.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

class MessageBackListener implements View.OnClickListener {
  private final MessageActivity activity;

  MessageBackListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.getBaseActivity2().onBackPressed();
  }
}
