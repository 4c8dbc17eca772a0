/*
 * Each open call checks the needed permissions first: if they are held, the fragment's camera or
 * gallery opens now; if not, they are requested with a code, and onRequestPermissionsResult, given
 * the fragment's permission result, opens whichever the code names.
 */
package com.ixrivel.ui.main.features.more.business;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks before MoreBusinessSignUpFragment opens the camera or the gallery: with the
 * permission granted it opens at once, else it asks, and a grant in the result opens it.
 */
final class PermissionHelper {
    /**
     * The codes must differ from each other so the result can pick the action; they come back
     * unchanged with the fragment's result.
     */
    private static final int REQUEST_CAMERA = 30;
    private static final int REQUEST_GALLERY = 31;
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] GALLERY_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    private PermissionHelper() {
    }

    static void openCameraWithPermissionCheck(MoreBusinessSignUpFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.openCamera();
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void openGalleryWithPermissionCheck(MoreBusinessSignUpFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), GALLERY_PERMISSIONS)) {
            target.openGallery();
        } else {
            target.requestPermissions(GALLERY_PERMISSIONS, REQUEST_GALLERY);
        }
    }

    static void onRequestPermissionsResult(MoreBusinessSignUpFragment target, int requestCode, int[] grantResults) {
        // Any denial opens nothing; the user must tap again.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // An unknown code with every permission granted does nothing.
            target.openCamera();
        } else if (requestCode == REQUEST_GALLERY) {
            target.openGallery();
        }
    }
}
