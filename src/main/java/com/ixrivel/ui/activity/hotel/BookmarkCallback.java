/*
 * Clears the hotel detail screen's bookmarked flag when the bookmark API call succeeds, and
 * redraws the bookmark icon to match.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class BookmarkCallback extends BaseCallback {
    final HotelDetailActivity activity;

    BookmarkCallback(HotelDetailActivity hotelDetailActivity, BaseActivity context) {
        super(context);
        activity = hotelDetailActivity;
    }

    @Override
    public void onAPISuccess(Object obj) {
        activity.isBookmarked = false;
        // The icon comes in two variants, and atTop picks between them, so it matches the header's
        // current state.
        if (activity.atTop) {
            activity.iv_bookmark.setImageResource(R.drawable.detailbookmar_wn);
        } else {
            activity.iv_bookmark.setImageResource(R.drawable.detailbookmar_bn);
        }
    }
}
