/*
 * Handles a successful bookmark response for the event detail screen: it marks the event as
 * bookmarked, swaps the icon and text colour, and stores the returned bookmark id as text.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BookmarkId;
import com.ixrivel.network.BaseCallback;

class BookmarkCallback extends BaseCallback<BookmarkId> {
    final EventDetailActivity activity;

    BookmarkCallback(EventDetailActivity eventDetailActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = eventDetailActivity;
    }

    @Override
    public void onAPISuccess(BookmarkId data) {
        this.activity.isBookmarked = true;
        this.activity.iv_bookmark.setImageResource(R.drawable.business_detail_delete);
        this.activity.tv_bookmark.setTextColor(this.activity.getResources().getColor(R.color.black));
        // Concatenating with "" stores the id as a string, whatever type the getter returns.
        this.activity.bookmarkId = "" + data.getBookmark_id();
    }
}
