/*
 * A mutable set filled on construction with the image and video types from MediaMimeTypes.
 */
package com.ixrivel.utils;

import com.zhihu.matisse.MimeType;

import java.util.HashSet;

final class MimeTypeSet extends HashSet<MimeType> {

    MimeTypeSet() {
        addAll(MediaMimeTypes.IMAGE_TYPES);
        addAll(MediaMimeTypes.VIDEO_TYPES);
    }
}
