package com.ixrivel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose builders are typed as GlideRequestBuilder, so callers get its extra
 * methods without casting.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> b() {
        // The cast throws ClassCastException if the superclass ever returns a plain builder. The
        // same holds for each casting override below.
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<GifDrawable> c() {
        return (GlideRequestBuilder<GifDrawable>) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> a(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the subtype directly, passing this manager's d and e fields through unchanged.
        return new GlideRequestBuilder<>(this.d, this, resourceClass, this.e);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void a(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            // Options of any other type are wrapped in a new GlideRequestOptions, so the
            // superclass only ever receives that subtype.
            super.a(new GlideRequestOptions().a(requestOptions));
        }
    }
}
