/*
 * Wraps a single integer bookmark id, which reads 0 until set because int fields default to zero.
 */
package com.ixrivel.model.api;

public class BookmarkId {

    private int bookmark_id;

    public int getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }
}
