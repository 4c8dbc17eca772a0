package com.ixrivel.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

/**
 * Overrides return this builder type so chains keep it. Most return this, but a(Integer) casts the
 * superclass result instead.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.m<TranscodeType> implements Cloneable {

  GlideRequestBuilder(@NonNull com.bumptech.glide.e_2 glide,
                      @NonNull com.bumptech.glide.p requestManager,
                      @NonNull Class<TranscodeType> transcodeClass,
                      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
    // If a() already yields GlideRequestOptions, b() is applied to it directly. Otherwise h is
    // first copied into a new GlideRequestOptions. Either way, the result is stored back in h.
    if (a() instanceof GlideRequestOptions) {
      this.h = ((GlideRequestOptions) a()).b();
    } else {
      this.h = new GlideRequestOptions().a(this.h).b();
    }
    return this;
  }

  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.f.e_2 options) {
    super.a(options);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.q<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  /**
   * Not an override: a distinct name over super.a, returning this builder type.
   */
  @NonNull
  public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable com.bumptech.glide.m<TranscodeType> thumbnailRequest) {
    super.a(thumbnailRequest);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> a(@Nullable Object model) {
    super.a(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> a(@Nullable String model) {
    super.a(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> a(@Nullable Uri model) {
    super.a(model);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer model) {
    return (GlideRequestBuilder<TranscodeType>) super.a(model);
  }

}
