/*
 * Handles the result of a runtime permission request for ForgotPasswordActivity under request code
 * 9; results for any other code are ignored.
 */
package com.ixrivel.ui.activity.login;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ForgotPasswordPermissionHelper {
  private static final String[] PHONE_STATE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

  /**
   * Request held between calls: it is granted when the permission result succeeds and cleared
   * after any result for code 9.
   */
  private static GrantableRequest pendingRequest;

  static void handlePermissionResult(ForgotPasswordActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 9:
      // verifyPermissions succeeds only when every result is granted; any denial runs the
      // activity's updateView instead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else {
        target.updateView();
      }
      // Cleared for both outcomes, so a later result cannot grant an old request again.
      pendingRequest = null;
      break;
      
      default:
      break;
    }
  }
}
