/*
 * Declares the business event page's view and presenter, nested in an interface that shares its
 * simple name with the private-event presenter in EventDetailContract. EventDetailPresenterImpl
 * implements Presenter through its second constructor: it fetches the detail by eventId and hands
 * the response to showEventDetail.
 */
package com.ixrivel.ui.main.features.event;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.Multimedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookable (business) event's detail page and its presenter, which loads the detail.
 */
public interface EventDetailPresenter {

    interface EventDetailView {
        void onReactionChanged(Object obj);

        /**
         * Called with the whole response, and only if the page is still active when the response
         * arrives.
         */
        void showEventDetail(ListEventsDetailsResponse detail);

        void onEnabledChanged(boolean enabled);

        void onTitleShown(String title);

        void onDetailsReceived(String details, String departments, String schedules, String scheduleStatuses, String categories, String categories2, String sampleImages);

        void onTextsReceived(String openTime, String optionalItems, String grade, String text);

        void onEventInfoLoaded(EventInfo info);

        void onNoticeShown(String notice);

        void onMembersLoaded(ArrayList<EventMember> members);

        void onMediaLoaded(List<Multimedia> mediaList);

        void onEventInfoUpdated(EventInfo info);

        void onEventInfoSynced(String typeId, EventInfo info);

        void onJoinStateChanged(boolean joined);

        void onBookmarkStateChanged(boolean bookmarked);

        void onMessageShown(String message);

        void onErrorShown(String error);

        void onLoadingChanged(boolean loading);

        void onPageReset();
    }

    interface Presenter {
        /**
         * The implementation casts the view to a Fragment, so the view must be a fragment.
         */
        void loadEventDetail(String eventId, String eventType);
    }
}
