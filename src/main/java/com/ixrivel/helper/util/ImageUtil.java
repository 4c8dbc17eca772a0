package com.ixrivel.helper.util;

import android.widget.ImageView;

import com.ixrivel.utils.MediaFileUtils;

/**
 * Avatars (utils.ImageLoader does the loading) and whether a photo is shown centre-cropped.
 */
public class ImageUtil {

    public static void loadAvatar(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    public static void loadProfileImage(ImageView imageView, String url) {
        com.ixrivel.utils.ImageLoader.loadAvatar(imageView, url);
    }

    /** Still photos are centre-cropped; animated GIFs are shown whole. */
    public static boolean needsCrop(String path) {
        return !MediaFileUtils.isGif(path);
    }
}
