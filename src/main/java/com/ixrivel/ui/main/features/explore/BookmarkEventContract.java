/*
 * Pairs the bookmark screen with its presenter: the view asks for sort orders, bookmark pages and
 * deletions, and the presenter answers through the View callbacks.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.Bookmark;
import com.ixrivel.model.api.response.BookmarkSorting;

import java.util.ArrayList;

/**
 * The user's bookmarked events: sort orders, pages and deletion.
 */
public interface BookmarkEventContract {

    interface View {
        BaseActivity getBaseActivity();

        void onSortingsLoaded(ArrayList<BookmarkSorting> sortings);

        void onBookmarkDeleted(String[] args);

        /**
         * The presenter passes reset back as it was requested, and passes errorType as 0.
         */
        void onBookmarksLoaded(Bookmark bookmark, boolean reset, int errorType);
    }

    interface Presenter {
        void loadSortings();

        void loadBookmarks(int sortId, boolean reset);

        void deleteBookmarks(String[] eventBookmarkIds);
    }
}
