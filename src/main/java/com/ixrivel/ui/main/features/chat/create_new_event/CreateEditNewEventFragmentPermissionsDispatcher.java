/*
 * Sends the event form's three pickers through a runtime permission check: the camera needs
 * CAMERA, and the gallery and media picking need read storage. When the permission is already
 * held, the action runs at once. Otherwise it is requested under a code, and the fragment must
 * pass the result to handleRequestResult. That method maps the code back to the same action.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/** The event form's banner (camera or gallery) and media picks, each after its permission. */
final class CreateEditNewEventFragmentPermissionsDispatcher {
    /**
     * The codes are the only thing that tells gallery and multimedia apart, since both ask for the
     * same permission.
     */
    private static final int REQUEST_CAMERA = 92;
    private static final int REQUEST_GALLERY = 93;
    private static final int REQUEST_MULTIMEDIA = 94;

    private CreateEditNewEventFragmentPermissionsDispatcher() {
    }

    static void requestCamera(CreateEditNewEventFragment target) {
        request(target, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    static void requestGallery(CreateEditNewEventFragment target) {
        request(target, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_GALLERY);
    }

    static void requestMultimedia(CreateEditNewEventFragment target) {
        request(target, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_MULTIMEDIA);
    }

    private static void request(CreateEditNewEventFragment target, String permission, int code) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), permission)) {
            run(target, code);
        } else {
            target.requestPermissions(new String[]{permission}, code);
        }
    }

    /**
     * The request code is not checked here; a code that matches none of the three simply does
     * nothing in run.
     */
    static void handleRequestResult(CreateEditNewEventFragment target, int requestCode, int[] grantResults) {
        if (PermissionUtils.verifyPermissions(grantResults)) {
            run(target, requestCode);
        }
    }

    /**
     * Maps a request code to its picker; both the direct path and the post-grant path end here.
     */
    private static void run(CreateEditNewEventFragment target, int code) {
        if (code == REQUEST_CAMERA) {
            target.openCamera();
        } else if (code == REQUEST_GALLERY) {
            target.openGallery();
        } else if (code == REQUEST_MULTIMEDIA) {
            target.pickMultimedia();
        }
    }
}
