/*
 * Subclass of Glide's RequestBuilder whose overrides narrow the return type, so chained calls keep
 * GlideRequestBuilder. Most overrides call the superclass and return this; clone and load(Integer)
 * cast the superclass result instead. applyDefaultOptions and centerCrop run the same code: they
 * make sure the builder's options are GlideRequestOptions, then apply center-crop.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

  GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide,
                      @NonNull com.bumptech.glide.RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass,
                      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
    } else {
      this.requestOptions = new GlideRequestOptions().apply(this.requestOptions).centerCrop();
    }
    return this;
  }

  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the cast to GlideRequestBuilder holds.
    return (GlideRequestBuilder) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
    super.apply(options);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.transition(transitionOptions);
    return this;
  }

  @NonNull
  public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
    super.thumbnail(thumbnailRequest);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
    super.load(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
    super.load(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable Uri model) {
    super.load(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer model) {
    // The superclass returns the builder itself, so the cast returns this same object.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
    } else {
      this.requestOptions = new GlideRequestOptions().apply(this.requestOptions).centerCrop();
    }
    return this;
  }
}
