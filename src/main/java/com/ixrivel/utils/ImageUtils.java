/*
 * Forwards the view and URL to ImageLoader.loadImage as they are.
 */
package com.ixrivel.utils;

import android.widget.ImageView;

/**
 * Another name for ImageLoader.loadImage.
 */
public class ImageUtils {

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.loadImage(imageView, url);
    }
}
