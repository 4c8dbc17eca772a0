/*
 * An empty final subclass of Glide's a_2 type that adds no members.
 */
package com.evrarix.helper;

public final class MyAppGlideModule extends com.bumptech.glide.d.a_2 {}
