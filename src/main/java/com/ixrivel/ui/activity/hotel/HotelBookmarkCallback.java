/*
 * Handles a successful bookmark response for the hotel detail screen. It sets isBookmarked, picks
 * the bookmark icon from the activity's atTop flag, and stores the returned id as a string.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BookmarkId;
import com.ixrivel.network.BaseCallback;

class HotelBookmarkCallback extends BaseCallback<BookmarkId> {
    
    final HotelDetailActivity activity;
    
    HotelBookmarkCallback(HotelDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
    
    @Override
    public void onAPISuccess(BookmarkId bookmarkId) {
        activity.isBookmarked = true;
        if (activity.atTop) {
            activity.iv_bookmark.setImageResource(R.drawable.detailbookmar_wy);
        } else {
            activity.iv_bookmark.setImageResource(R.drawable.detailbookmar_by);
        }
        // The id is converted by string concatenation, so a numeric id 42 is kept as "42".
        activity.bookmarkId = "" + bookmarkId.getBookmark_id();
    }
}
