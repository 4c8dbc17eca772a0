/*
 * Handles a dialog button on the reset-password screen by opening SeleteSignInActivity and closing
 * this activity. The `which` argument is not read, so every button does the same.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
  final ResetPasswordActivity activity;

  ResetPasswordDialogListener(ResetPasswordActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The application context is used to build the intent; the launch itself still goes through
    // the activity.
    Intent intent = new Intent(activity.getApplicationContext(), SeleteSignInActivity.class);
    // setFlags replaces every other flag.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    // finish() after startActivity removes the reset screen from the back stack.
    activity.finish();
  }
}
