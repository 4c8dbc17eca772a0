package com.ixrivel.utils;

import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * The picker's image and video types.
 */
final class MediaMimeTypes {

    static final Set<MimeType> IMAGE_TYPES = MimeType.ofImage();
    static final Set<MimeType> VIDEO_TYPES = MimeType.ofVideo();
}
