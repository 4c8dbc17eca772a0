package com.ixrivel.utils;

import android.app.Activity;

import com.zhihu.matisse.Matisse;

/**
 * The travel shell's name for the gallery picker: photos, up to maxCount, back under requestCode.
 */
public class ImagePickerHelper {

    public static void openImagePicker(Activity activity, int requestCode, int maxCount) {
        Matisse.from(activity).choose(MediaMimeTypes.IMAGE_TYPES).maxSelectable(maxCount).forResult(requestCode);
    }

    public static void openPicker(Activity activity, int requestCode, int maxCount) {
        openImagePicker(activity, requestCode, maxCount);
    }

    public static void pickImages(Activity activity, int requestCode, int maxCount) {
        openImagePicker(activity, requestCode, maxCount);
    }
}
