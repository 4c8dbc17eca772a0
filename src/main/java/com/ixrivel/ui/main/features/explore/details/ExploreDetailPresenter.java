/*
 * Keeps the last loaded event and the event type it was loaded with, and uses them in later calls:
 * addBookmark sends the stored type, and loadCouponDetails searches the stored coupons without
 * making a request. Every network answer reaches the view only while isActive is true.
 */
package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.model.api.BookmarkId;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Loads a public event and changes its bookmark and reaction; each change ends in a reload. A
 * coupon's details come from the loaded event.
 */
public class ExploreDetailPresenter implements ExploreDetailContract.Presenter {

    private final ExploreDetailContract.View view;
    /**
     * Last successful detail response. It stays null until the first load succeeds and is read
     * only by loadCouponDetails.
     */
    private ListEventsDetailsResponse details;
    /**
     * Type from the latest loadEventDetails call. addBookmark sends it, so it carries null until a
     * load has run.
     */
    private String eventType;

    public ExploreDetailPresenter(ExploreDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadEventDetails(String eventType, String eventId, String webId) {
        this.eventType = eventType;
        APIManager.getInstance().getPublicEventDetail(new BaseCallback<ListEventsDetailsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsDetailsResponse response) {
                // Stored before the isActive check, so coupon lookups still find this event after
                // the view has gone.
                details = response;
                // back before the answer came: the page and its views are gone
                if (!view.isActive()) {
                    return;
                }
                view.onEventDetailsLoaded(response);
                // A missing multimedia list becomes an empty one, so onMultimediaLoaded never gets
                // null from here. It always runs right after onEventDetailsLoaded.
                view.onMultimediaLoaded(response.getMultimedia() != null ? response.getMultimedia() : new ArrayList<Multimedia>());
            }
        }, eventType, eventId, webId);
    }

    @Override
    public void addBookmark(String eventId) {
        APIManager.getInstance().addBookmark(new BaseCallback<BookmarkId>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(BookmarkId response) {
                if (view.isActive()) {
                    view.onReloadRequested(response);
                }
            }
        }, eventId, eventType);
    }

    @Override
    public void deleteBookmarks(String[] ids) {
        APIManager.getInstance().deleteBookmark(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                if (view.isActive()) {
                    // Unlike the bookmark add and the reaction, a deletion reports through
                    // onBookmarkDeleted rather than onReloadRequested.
                    view.onBookmarkDeleted(response);
                }
            }
        }, ids);
    }

    @Override
    public void loadCouponDetails(int eventCouponId) {
        // If nothing has loaded yet, or the event has no coupons, the view is not called.
        if (details == null || details.getCoupons() == null) {
            return;
        }
        for (Coupon coupon : details.getCoupons()) {
            // The first coupon whose id matches wins. If none matches, the method ends without
            // calling the view.
            if (coupon.getEvent_coupon_id() == eventCouponId) {
                view.onCouponClicked(coupon);
                return;
            }
        }
    }

    @Override
    public void sendReaction(String eventType, String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                if (view.isActive()) {
                    view.onReloadRequested(response);
                }
            }
        }, eventType, eventId, reactionId, action);
    }
}
