/*
 * Registers an app-wide Glide module through Glide's annotation processor and adds no
 * configuration of its own.
 */
package com.ixrivel.helper;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public  final class MyAppGlideModule extends AppGlideModule {
}
