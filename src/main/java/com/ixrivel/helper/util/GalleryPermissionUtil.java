/*
 * Every public method calls one of two private open methods: one for a fragment host, one for an
 * activity host. They differ only in where the permission answer and the picker result are
 * delivered. Each call checks READ_EXTERNAL_STORAGE and then either starts the Matisse picker or
 * asks for the permission, never both. Nothing reopens the picker after a grant, so a host that
 * wants the picker then has to call again from its permission result. The activity overloads
 * always offer all media types, while the fragment overloads offer images except pickImages.
 */
package com.ixrivel.helper.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * Opens the gallery picker for up to maxCount items, with the picked result coming back to the
 * host's onActivityResult under requestCode. Without storage permission it is asked for first
 * (under the same code) and the picker is not opened.
 */
public class GalleryPermissionUtil {

    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    private static boolean granted(Context context) {
        // Only PERMISSION_GRANTED counts as granted; a denied answer, or any other answer, leads
        // to a permission request.
        return ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    private static void open(Fragment fragment, int requestCode, int maxCount, Set<MimeType> types) {
        // A fragment with no context, such as one not yet attached, gets neither the picker nor a
        // permission request, so the call is dropped without notice.
        if (fragment.getContext() == null) {
            return;
        }
        if (granted(fragment.getContext())) {
            Matisse.from(fragment).choose(types).maxSelectable(maxCount).forResult(requestCode);
        } else {
            // This is asked through the fragment, so the answer reaches the fragment's
            // onRequestPermissionsResult under the same requestCode the picker result would have
            // used.
            fragment.requestPermissions(new String[]{PERMISSION}, requestCode);
        }
    }

    private static void open(Activity activity, int requestCode, int maxCount, Set<MimeType> types) {
        // Unlike the fragment version, there is no context check here, so activity must not be
        // null.
        if (granted(activity)) {
            Matisse.from(activity).choose(types).maxSelectable(maxCount).forResult(requestCode);
        } else {
            // The answer goes to the activity's onRequestPermissionsResult under requestCode.
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, requestCode);
        }
    }

    /** Photos only. */
    public static void openGallery(Fragment fragment, int requestCode, int maxCount) {
        open(fragment, requestCode, maxCount, MimeType.ofImage());
    }

    /** Photos and videos (the chat camera's gallery). */
    public static void openGallery(Activity activity, int requestCode, int maxCount) {
        open(activity, requestCode, maxCount, MimeType.ofAll());
    }

    public static void openPicker(Fragment fragment, int requestCode, int maxCount) {
        open(fragment, requestCode, maxCount, MimeType.ofImage());
    }

    public static void selectImages(Fragment fragment, int requestCode, int maxCount) {
        open(fragment, requestCode, maxCount, MimeType.ofImage());
    }

    public static void requestPermission(Fragment fragment, int requestCode, int maxCount) {
        // This opens the picker at once when the permission is already held, and asks for it only
        // when it is not, exactly like openGallery.
        open(fragment, requestCode, maxCount, MimeType.ofImage());
    }

    public static void requestGalleryPermission(Fragment fragment, int requestCode, int maxCount) {
        open(fragment, requestCode, maxCount, MimeType.ofImage());
    }

    /** Photos and videos (chat albums and the chat room). */
    public static void pickImages(Fragment fragment, int requestCode, int maxCount) {
        open(fragment, requestCode, maxCount, MimeType.ofAll());
    }

    public static void pickImages(Activity activity, int requestCode, int maxCount) {
        open(activity, requestCode, maxCount, MimeType.ofAll());
    }
}
