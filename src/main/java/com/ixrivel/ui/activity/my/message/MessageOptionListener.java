/*
 * Handles a bottom sheet choice: position 0 requests camera and storage permissions, 1 requests
 * storage permissions only, and 2 clears the profile picture URL and redraws the view.
 */
package com.ixrivel.ui.activity.my.message;

import com.ixrivel.listener.OnBottomSheetItemListener;
import com.ixrivel.ui.view.CommonBottomSheetDialog;

class MessageOptionListener implements OnBottomSheetItemListener {
  private final MessageActivity activity;

  private final boolean hasProfilePic;

  MessageOptionListener(MessageActivity activity, boolean hasProfilePic) {
    this.activity = activity;
    this.hasProfilePic = hasProfilePic;
  }

  @Override
  public void onItemSelected(CommonBottomSheetDialog dialog, int position) {
    if (position == 0) {
      MessageActivityPermissions.requestCameraAndStoragePermissions(this.activity);
    } else if (position == 1) {
      MessageActivityPermissions.requestStoragePermissions(this.activity);
    } else {
      if (position == 2) {
        // Removal applies only when a picture was present at construction; otherwise position 2
        // does nothing, as does any position above 2.
        if (this.hasProfilePic) {
          this.activity.profilePicUrl = "";
          this.activity.initView();
        }
      }
    }
  }
}
