package com.ixrivel.helper;

import android.content.Context;

import com.ixrivel.utils.GlideRequests;
import com.ixrivel.utils.GlideUtils;

/**
 * The app's Glide request manager (GlideRequests) for a context.
 */
public class ImageLoadHelper {

    public static GlideRequests with(Context context) {
        return GlideUtils.getGlideRequests(context);
    }

}
