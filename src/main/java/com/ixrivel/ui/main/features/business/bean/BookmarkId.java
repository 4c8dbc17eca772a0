/*
 * Wraps a single int bookmark_id with a getter and setter; it reads 0 until set.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class BookmarkId {

    private int bookmark_id;

    public int getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }
}
