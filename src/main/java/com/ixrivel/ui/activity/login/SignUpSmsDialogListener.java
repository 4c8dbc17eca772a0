/*
 * Dialog click listener for SignUpSMSActivity whose onClick changes neither the activity nor the
 * dialog.
 */
package com.ixrivel.ui.activity.login;

import android.content.DialogInterface;

class SignUpSmsDialogListener implements DialogInterface.OnClickListener {
  final SignUpSMSActivity activity;

  SignUpSmsDialogListener(SignUpSMSActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
