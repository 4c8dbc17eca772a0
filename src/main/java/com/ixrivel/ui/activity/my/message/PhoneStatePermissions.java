/*
 * Handles the READ_PHONE_STATE result for PhoneSetActivity under request code 3. On a grant it
 * runs the stored pending request, if any; on a denial it shows the default region code.
 */
package com.ixrivel.ui.activity.my.message;

import permissions.dispatcher.PermissionUtils;

final class PhoneStatePermissions {

  private static final String[] phonePermissions=new String[]{"android.permission.READ_PHONE_STATE"};
  private static permissions.dispatcher.GrantableRequest pendingCallback;

  static void handlePhoneStateResult(PhoneSetActivity activity, int requestCode, int[] grantResults) {
      if(requestCode==3){
          if(PermissionUtils.verifyPermissions(grantResults)){
              if(pendingCallback!=null)
                  pendingCallback.grant();
          }else {
              activity.showDefaultRegionCode();
          }
          // Cleared on both outcomes, so a stored request is granted at most once.
          pendingCallback=null;
      }
  }
}
