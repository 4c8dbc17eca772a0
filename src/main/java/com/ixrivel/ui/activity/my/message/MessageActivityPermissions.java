/*
 * Runtime permission helper for MessageActivity. Each request method opens the camera or gallery
 * at once if its permissions are held; otherwise it asks for them under a request code.
 * handlePermissionResult maps that code back to the same action when the request is granted and
 * does nothing on denial. Codes 4 (camera plus storage) and 5 (storage) must stay in step between
 * the request calls and the switch.
 */
package com.ixrivel.ui.activity.my.message;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MessageActivityPermissions {

    /**
     * Each array is checked as a whole, so if only some of its permissions are granted, the set
     * counts as not held and is requested again.
     */
    private static final String[] cameraAndStoragePermissions=new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions=new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] cameraPermission=new String[]{"android.permission.CAMERA"};

    static void requestStoragePermissions(MessageActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity,storagePermissions)){
            activity.openGallery();
        }else {
            ActivityCompat.requestPermissions(activity,storagePermissions,5);
        }
    }

    static void requestCameraAndStoragePermissions(MessageActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            activity.openCamera();
        }else {
            ActivityCompat.requestPermissions(activity,cameraAndStoragePermissions,4);
        }
    }

    /**
     * Codes other than 4, 5 and 6 are ignored. verifyPermissions succeeds only when every entry in
     * grantResults is granted.
     */
    static void handlePermissionResult(MessageActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode){
            case 4:
                if(PermissionUtils.verifyPermissions(grantResults)){
                    activity.openCamera();
                }
                break;
            case 5:
                if(PermissionUtils.verifyPermissions(grantResults)){
                    activity.openGallery();
                }
                break;
            case 6:
                if(PermissionUtils.verifyPermissions(grantResults)){
                    activity.markPickReturned();
                }
                break;
        }
    }
}
