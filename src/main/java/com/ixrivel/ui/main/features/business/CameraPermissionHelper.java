/*
 * Opens the fragment's QR scanner once camera permission is held: at once if already granted, else
 * only after the fragment forwards a granting result to onPermissionResult.
 */
package com.ixrivel.ui.main.features.business;

import permissions.dispatcher.PermissionUtils;

/**
 * The camera permission step before the business QR scanner opens (what a PermissionsDispatcher
 * helper does for BusinessEventListFragment.openQrScanner).
 */
final class CameraPermissionHelper {
    /**
     * Tags the request so onPermissionResult can match it; results under any other code, or with
     * any denial, open nothing.
     */
    private static final int REQUEST_CAMERA = 13;
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    private CameraPermissionHelper() {
    }

    static void requestPermission(BusinessEventListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.openQrScanner();
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void onPermissionResult(BusinessEventListFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA && PermissionUtils.verifyPermissions(grantResults)) {
            target.openQrScanner();
        }
    }
}
