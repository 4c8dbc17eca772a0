package com.ixrivel.db;

/**
 * The cursor factory that each hand-copied *EntityCursor nests; ObjectBox reads it through the
 * entity's info class.
 */
public interface CursorFactory<T> extends io.objectbox.internal.CursorFactory<T> {
}
