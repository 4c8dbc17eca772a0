/*
 * Routes the album tab's two photo picks through a storage-permission check. When
 * READ_EXTERNAL_STORAGE is already held, the fragment's pick method runs at once. Otherwise a
 * system request is made with a code that names the pick, and the fragment must pass its
 * permission result to onRequestPermissionsResult so the matching pick runs after a grant.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** The album tab's photo picks need the storage permission; each runs once it is granted. */
final class AlbumFragmentPermissionsDispatcher {
    /**
     * The two codes must differ so that a result can be matched back to the pick that asked for
     * it.
     */
    private static final int REQUEST_CREATE = 61;
    private static final int REQUEST_ADD = 62;

    private AlbumFragmentPermissionsDispatcher() {
    }

    static void requestCreatePermissionWithCheck(AlbumFragment target) {
        if (granted(target)) {
            target.requestCreatePermission();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CREATE);
        }
    }

    static void requestAddPermissionWithCheck(AlbumFragment target) {
        if (granted(target)) {
            target.requestAddPermission();
        } else {
            target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_ADD);
        }
    }

    static void onRequestPermissionsResult(AlbumFragment target, int requestCode, int[] grantResults) {
        // Only the first result is read, since each request asks for one permission; an empty
        // array (a cancelled request) or a denial runs nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == REQUEST_CREATE) {
            target.requestCreatePermission();
        } else if (requestCode == REQUEST_ADD) {
            target.requestAddPermission();
        }
    }

    /**
     * The fragment must be attached, because its activity is the context for the check.
     */
    private static boolean granted(AlbumFragment target) {
        return ContextCompat.checkSelfPermission(target.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
