/*
 * Pairs the explore tab with its presenter: cities from the menu, featured and public events under
 * sort, filter, city, region and category, the reaction list, and sending reactions.
 */
package com.ixrivel.ui.main.features.explore.main;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.model.api.response.Reaction;

import java.util.ArrayList;

/**
 * The explore tab: cities, featured and all public events under the current sort and filter, and
 * reactions on them.
 */
public interface ExploreMainContract {

    interface View {
        BaseActivity getBaseActivity();

        void showCities(ArrayList<ExploreMenuCity> cities);

        void onFeaturedEventsLoaded(ListFeaturedEventsResponse featuredEvents);

        void onEventsLoaded(ListEventsResponse events);

        void onReactionsLoaded(ArrayList<Reaction> reactions);

        /**
         * Receives the reaction reply together with the id of the event it was sent for.
         */
        void onReactionUpdated(Object reaction, String eventId);

        /**
         * Receives one event reloaded by loadEvents with an event id.
         */
        void onEventUpdated(PublicEvents event);

        void onMessageEvent(MessageEvent event);
    }

    interface Presenter {
        void loadCities();

        /**
         * With eventId null this loads the list. With an id it reloads that one event and answers
         * through onEventUpdated.
         */
        void loadEvents(String sortType, String filterType, String cityId, String regionId, String categoryId, String eventId);

        void loadFeaturedEvents(String sortType, String filterType, String cityId, String regionId, String categoryId);

        void loadReactions(boolean refresh);

        void sendReaction(String eventType, String eventId, String reactionId, String action);
    }
}
