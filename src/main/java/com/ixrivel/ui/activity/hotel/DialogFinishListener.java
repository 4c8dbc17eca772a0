/*
 * Dialog button handler that finishes CreateHotelOrderActivity; the dialog and button index it
 * receives are ignored.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {
  final CreateHotelOrderActivity activity;

  DialogFinishListener(CreateHotelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
