/*
 * Builds each request manager that Glide's RequestManagerRetriever asks for as a GlideRequests, so
 * every manager Glide hands out in this app has that type and can be cast to it.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ixrivel.utils.GlideRequests;

/**
 * What Glide's annotation processor would generate: request managers are GlideRequests, so
 * GlideUtils' casts hold.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The four arguments pass through unchanged, so GlideRequests needs a constructor taking
        // them in this order.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
