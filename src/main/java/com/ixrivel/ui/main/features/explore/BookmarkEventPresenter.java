/*
 * Fetches bookmark sort orders, bookmark pages and deletions through APIManager, and answers each
 * on the view once the request succeeds. The page field remembers the last page that loaded, so a
 * call without reset asks for the one after it.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.model.api.response.Bookmark;
import com.ixrivel.model.api.response.BookmarkSorting;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * A reset loads page 1 and replaces the list; otherwise the next page is added.
 */
public class BookmarkEventPresenter implements BookmarkEventContract.Presenter {

    private final BookmarkEventContract.View view;
    /**
     * Last page that loaded. It changes only in onAPISuccess, so a request that does not succeed
     * leaves it as it was, and the next call asks for the same page again.
     */
    private int page = 1;

    public BookmarkEventPresenter(BookmarkEventContract.View view) {
        this.view = view;
    }

    @Override
    public void loadSortings() {
        APIManager.getInstance().listBookmarkSortings(new BaseCallback<ArrayList<BookmarkSorting>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<BookmarkSorting> sortings) {
                // A null list becomes an empty one, so onSortingsLoaded never gets null from here.
                view.onSortingsLoaded(sortings != null ? sortings : new ArrayList<BookmarkSorting>());
            }
        });
    }

    @Override
    public void loadBookmarks(int sortId, final boolean reset) {
        // Example: with page 3, reset false asks for page 4 and reset true asks for page 1. Page
        // becomes that number only on success.
        final int requested = reset ? 1 : page + 1;
        APIManager.getInstance().listBookmarks(new BaseCallback<Bookmark>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Bookmark bookmark) {
                page = requested;
                view.onBookmarksLoaded(bookmark, reset, 0);
            }
        }, sortId + "", requested);
    }

    @Override
    public void deleteBookmarks(final String[] eventBookmarkIds) {
        APIManager.getInstance().deleteBookmark(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.onBookmarkDeleted(eventBookmarkIds);
            }
        }, eventBookmarkIds);
    }
}
