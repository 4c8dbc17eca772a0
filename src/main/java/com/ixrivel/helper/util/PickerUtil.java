package com.ixrivel.helper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Picking several photos and videos with the system picker, and keeping the picked media.
 */
public class PickerUtil {

    public static Intent createPickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    public static Intent createPickerIntent() {
        return createPickIntent();
    }

    /** The local file paths of picked Uris (as texts). */
    public static ArrayList<String> toLocalPaths(Context context, ArrayList<String> uris) {
        ArrayList<String> paths = new ArrayList<>();
        for (String uri : uris) {
            String path = UriUtils.getPath(context, Uri.parse(uri));
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Only the photos and videos of the list. */
    public static ArrayList<String> filterMediaList(Context context, ArrayList<String> paths) {
        ArrayList<String> media = new ArrayList<>();
        for (String path : paths) {
            if (DocumentOpenUtil.isImage(path) || DocumentOpenUtil.isVideo(path)) {
                media.add(path);
            }
        }
        return media;
    }
}
