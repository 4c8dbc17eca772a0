/*
 * Handles a successful bookmark clear request. It empties the activity's shared bookmark list and
 * then loads the bookmarks again, so the screen is rebuilt from an empty list.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class BookMarkClearCallback extends BaseCallback {
    final BookMarkListActivity activity;

    BookMarkClearCallback(BookMarkListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Object o) {
        activity.bookmarks.clear();
        activity.loadBookmarks();
    }
}
