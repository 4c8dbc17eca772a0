package com.ixrivel.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Each override calls the superclass and narrows the return type, so chained calls keep
 * GlideRequestOptions. The casts hold only while the superclass returns this or another
 * GlideRequestOptions; otherwise they throw ClassCastException.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.e_2 implements Cloneable {

  @NonNull
  @Override
  public final GlideRequestOptions C() {
    // Returns this and ignores the superclass result, unlike the other overrides.
    super.C();
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions D() {
    return (GlideRequestOptions) super.D();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions E() {
    return (GlideRequestOptions) super.E();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions F() {
    return (GlideRequestOptions) super.F();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions b(boolean strategy) {
    return (GlideRequestOptions) super.b(strategy);
  }

  /**
   * The cast holds because Object.clone keeps the runtime class.
   */
  @CheckResult
  @Override
  public final GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  /**
   * sizeMultiplier must lie between 0 and 1.
   */
  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.b.b.q strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.j priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @Override
  @NonNull
  public final GlideRequestOptions a() {
    return (GlideRequestOptions) super.a();
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@Nullable Drawable strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(boolean useAnimationPool) {
    return (GlideRequestOptions) super.a(useAnimationPool);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.b.h_2 option) {
    return (GlideRequestOptions) super.a(option);
  }

  @CheckResult
  @Override
  @NonNull
  public final <T> GlideRequestOptions a(@NonNull com.bumptech.glide.b.j<T> option, @NonNull T t) {
    return (GlideRequestOptions) super.a(option, t);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.a(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.b.d.a.k strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.b.n<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public final GlideRequestOptions a(@NonNull com.bumptech.glide.f.e_2 options) {
    return (GlideRequestOptions) super.a(options);
  }

}
