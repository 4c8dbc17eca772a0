/*
 * Runs the album screen's photo pick once READ_EXTERNAL_STORAGE is held and asks the system first
 * when it is not; the fragment must pass its permission result on so that the pick runs after a
 * grant.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Adding photos to an album needs the storage permission; the pick runs once it is granted. */
final class AlbumDetailFragmentPermissionsDispatcher {
    private AlbumDetailFragmentPermissionsDispatcher() {
    }

    static void requestStoragePermissionWithPermissionCheck(AlbumDetailFragment target) {
        if (ContextCompat.checkSelfPermission(target.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            target.requestStoragePermission();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 63);
        }
    }

    static void onRequestPermissionsResult(AlbumDetailFragment target, int requestCode, int[] grantResults) {
        // The request code is not checked, so any result whose first entry is a grant runs the
        // pick; an empty array or a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.requestStoragePermission();
        }
    }
}
