/*
 * Final subclass of Glide's RequestOptions that overrides setters only to return
 * GlideRequestOptions, so chained option calls keep the subclass type. Each method calls the
 * superclass and casts its result; lock returns this instead. The casts hold as long as the
 * superclass returns this object or a clone of it, since cloning keeps the runtime class.
 * GlideRequestBuilder uses this class to hold its center-crop options.
 */
package com.ixrivel.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

  @NonNull
  @Override
  public final GlideRequestOptions lock() {
    super.lock();
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions dontAnimate() {
    // Each cast below depends on the superclass handing back this options object or a copy of it.
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions skipMemoryCache(boolean strategy) {
    return (GlideRequestOptions) super.skipMemoryCache(strategy);
  }

  @CheckResult
  @Override
  public final GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  @NonNull
  public final GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions placeholder(@Nullable Drawable strategy) {
    return (GlideRequestOptions) super.placeholder(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions override(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key option) {
    return (GlideRequestOptions) super.signature(option);
  }

  @CheckResult
  @Override
  @NonNull
  public final <T> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T t) {
    return (GlideRequestOptions) super.set(option, t);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
    return (GlideRequestOptions) super.apply(options);
  }

}
