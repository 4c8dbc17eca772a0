/*
 * Pairs an organizer's event list with its presenter: loading more pages, reloading one event, and
 * sending reactions.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;

/**
 * Contract of an organizer's event list: more pages, one event reloaded, and reactions.
 */
public interface OrganizerEventContract {

    interface View {
        BaseActivity getBaseActivity();

        void onMoreEventsLoaded(ListEventsResponse response);

        /**
         * Called with the event id after a reaction succeeds. The presenter itself does not reload
         * the event.
         */
        void refreshEvent(String eventId);

        void updateEvent(PublicEvents event);
    }

    interface Presenter {
        void loadMoreEvents(String businessId);

        /**
         * The page argument is the page that holds the event.
         */
        void reloadEvent(String businessId, int page, String eventId);

        void sendReaction(String eventType, String eventId, String reactionId, String action);
    }
}
