/*
 * Handles the result of a runtime permission request for SignUpActivity under request code 10;
 * results for any other code are ignored.
 */
package com.ixrivel.ui.activity.login;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SignUpPermissionHelper {
  private static final String[] PHONE_STATE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

  /**
   * Request held between calls: it is granted when the permission result succeeds and cleared
   * after any result for code 10.
   */
  private static GrantableRequest pendingRequest;

  static void handlePermissionResult(SignUpActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 10:
      // verifyPermissions succeeds only when every result is granted; any denial makes the
      // activity set its default region code instead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else {
        target.setDefaultRegionCode();
      }
      // Cleared for both outcomes, so a stale request is never granted by a later result.
      pendingRequest = null;
      break;
      
      default:
      break;
    }
  }
}
