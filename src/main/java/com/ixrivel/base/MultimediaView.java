package com.ixrivel.base;

/** Marker interface: the code names it on views and screens but calls no member of it. */
public interface MultimediaView {
}
