/*
 * Casts the request manager Glide returns for a Context or View to GlideRequests; this throws
 * ClassCastException unless the app's Glide setup creates GlideRequests instances.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public final class GlideUtils {

    @NonNull
    public static GlideRequests getGlideRequests(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests getGlideRequests(@NonNull View view) {
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }

}
