/*
 * Runs the group icon's camera or gallery action only once the matching permission is held. If it
 * is already held, the action runs at once. Otherwise the fragment asks for it, and
 * onRequestPermissionsResult resumes the action by its request code.
 */
package com.ixrivel.ui.main.features.chat.profile.group.edit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The group icon: the camera needs the camera permission, the gallery the storage
 * one; each runs at once when allowed, else after the user grants it.
 */
final class GroupProfileEditFragmentPermissionsDispatcher {
    /**
     * The request codes tell onRequestPermissionsResult which action to resume.
     */
    private static final int REQUEST_CAMERA = 41;
    private static final int REQUEST_GALLERY = 42;

    private GroupProfileEditFragmentPermissionsDispatcher() {
    }

    static void openCameraWithPermissionCheck(GroupProfileEditFragment target) {
        if (granted(target, Manifest.permission.CAMERA)) {
            target.openCamera();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    static void openGalleryWithPermissionCheck(GroupProfileEditFragment target) {
        if (granted(target, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            target.openGallery();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY);
        }
    }

    static void onRequestPermissionsResult(GroupProfileEditFragment target, int requestCode, int[] grantResults) {
        // Each request asks for one permission, so only the first result is read; an empty or
        // denied result does nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // An unknown request code is ignored.
        if (requestCode == REQUEST_CAMERA) {
            target.openCamera();
        } else if (requestCode == REQUEST_GALLERY) {
            target.openGallery();
        }
    }

    private static boolean granted(GroupProfileEditFragment target, String permission) {
        return ContextCompat.checkSelfPermission(target.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
