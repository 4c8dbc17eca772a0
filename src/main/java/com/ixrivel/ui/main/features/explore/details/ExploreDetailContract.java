package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.ListEventsDetailsResponse;

import java.util.List;

/**
 * A public event's detail: its data, bookmark, coupons and reactions.
 */
public interface ExploreDetailContract {

    interface View {
        BaseActivity getBaseActivity();

        /** True while the screen still has its views (BaseFragment): an answer that comes later is dropped, as the project's presenter callbacks do. */
        boolean isActive();

        void onEventDetailsLoaded(ListEventsDetailsResponse response);

        void onCouponClicked(Coupon coupon);

        void onBookmarkDeleted(Object response);

        void onMultimediaLoaded(List<Multimedia> multimedia);

        void onReloadRequested(Object response);

        void onMessageEvent(MessageEvent event);
    }

    interface Presenter {
        void loadEventDetails(String eventType, String eventId, String webId);

        void addBookmark(String eventId);

        void deleteBookmarks(String[] ids);

        void loadCouponDetails(int eventCouponId);

        void sendReaction(String eventType, String eventId, String reactionId, String action);
    }
}
