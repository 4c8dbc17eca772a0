/*
 * Returns the app's GlideRequests for a context, view or fragment; the first two go through
 * GlideUtils.
 */
package com.ixrivel.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixrivel.utils.GlideRequests;
import com.ixrivel.utils.GlideUtils;

/**
 * The app's Glide request manager (GlideRequests) for a context, view or fragment.
 */
public class ImageLoader {

    public static GlideRequests with(Context context) {
        return GlideUtils.getGlideRequests(context);
    }

    public static GlideRequests with(View view) {
        return GlideUtils.getGlideRequests(view);
    }

    public static GlideRequests with(Fragment fragment) {
        // Unlike the other overloads this calls Glide directly and casts, so it throws
        // ClassCastException unless Glide returns a GlideRequests for the fragment.
        return (GlideRequests) Glide.with(fragment);
    }
}
