/*
 * Guards the chat room's camera, album, location and voice plug-ins with runtime permissions. Each
 * check either acts at once or requests one permission with its own request code.
 * onPermissionResult maps that code back to the same action, but only when the first result is
 * granted. Denied requests end without any action. startLocationDetail has no permission check and
 * opens the detail directly.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;

/**
 * The chat room's permission-gated plug-ins: camera, album, location and voice input each run at
 * once when allowed, else after the user grants the permission.
 */
final class ChatRoomFragmentPermissionsDispatcher {
    /**
     * The four codes are distinct, so onPermissionResult can tell which plug-in asked.
     */
    static final int REQUEST_CAMERA = 51;
    static final int REQUEST_ALBUM = 52;
    static final int REQUEST_LOCATION = 53;
    static final int REQUEST_VOICE = 54;
    /** The album pick's request code; the chat room sends the picked media (onActivityResult). */
    static final int PICK_ALBUM = 16;

    private ChatRoomFragmentPermissionsDispatcher() {
    }

    static void checkCameraPermission(ChatRoomFragment target) {
        if (granted(target, Manifest.permission.CAMERA)) {
            target.openCamera();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    static void checkAlbumPermission(ChatRoomFragment target) {
        if (granted(target, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            GalleryPermissionUtil.pickImages(target, PICK_ALBUM, 9);
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_ALBUM);
        }
    }

    static void checkLocationPermission(ChatRoomFragment target) {
        if (granted(target, Manifest.permission.ACCESS_FINE_LOCATION)) {
            target.openLocationPlugIn();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    /** Voice input goes on only with the microphone allowed; else the user is asked for it. */
    static void handleVoicePermission(ChatRoomFragment target, boolean granted) {
        // When the permission is already granted, this does nothing, and starting voice input on
        // that path is up to the caller. After a later grant, onPermissionResult turns voice input
        // on.
        if (!granted) {
            target.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_VOICE);
        }
    }

    static void startLocationDetail(ChatRoomFragment target, CustomLocationMessage content) {
        target.openLocationDetail(content);
    }

    static void onPermissionResult(ChatRoomFragment target, int requestCode, int[] grantResults) {
        // Only the first result is read, because each request asks for a single permission. An
        // empty array, which Android returns for an interrupted request, counts as not granted.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                target.openCamera();
                break;
            case REQUEST_ALBUM:
                GalleryPermissionUtil.pickImages(target, PICK_ALBUM, 9);
                break;
            case REQUEST_LOCATION:
                target.openLocationPlugIn();
                break;
            case REQUEST_VOICE:
                target.toggleVoiceInput(true);
                break;
            // Any other request code is ignored.
            default:
                break;
        }
    }

    private static boolean granted(ChatRoomFragment target, String permission) {
        // Checks the single permission against the host activity.
        return ContextCompat.checkSelfPermission(target.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
