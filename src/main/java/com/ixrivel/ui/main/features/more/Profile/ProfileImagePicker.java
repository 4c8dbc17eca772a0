/*
 * Each open call checks the needed permissions first: if all are held, the fragment opens the
 * camera or gallery now; otherwise it requests them with a code, and handlePermissionResult, fed
 * the fragment's permission result, resumes the matching action.
 */
package com.ixrivel.ui.main.features.more.Profile;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks before MoreViewProfileFragment opens the camera or the gallery: with the
 * permission granted it opens at once, else it asks, and a grant in the result opens it.
 */
final class ProfileImagePicker {
    /**
     * The two request codes must differ so the result can tell which action to resume; they travel
     * through requestPermissions and come back unchanged.
     */
    private static final int REQUEST_CAMERA = 20;
    private static final int REQUEST_GALLERY = 21;
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] GALLERY_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    private ProfileImagePicker() {
    }

    static void openCameraWithCheck(MoreViewProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.openCamera();
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void openGalleryWithCheck(MoreViewProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), GALLERY_PERMISSIONS)) {
            target.openGallery();
        } else {
            target.requestPermissions(GALLERY_PERMISSIONS, REQUEST_GALLERY);
        }
    }

    static void handlePermissionResult(MoreViewProfileFragment target, int requestCode, int[] grantResults) {
        // If any permission was denied nothing opens, and the user has to tap again.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            target.openCamera();
        } else if (requestCode == REQUEST_GALLERY) {
            target.openGallery();
        }
    }
}
