/*
 * Pairs the featured-events screen with its loader. The presenter starts a load, and the view
 * receives a first page through onEventsRefreshed or a further one through onEventsLoaded.
 */
package com.ixrivel.ui.main.features.explore.main.featured_event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;

/**
 * The featured public events, a page at a time.
 */
public interface FeaturedEventContract {

    interface View {
        BaseActivity getBaseActivity();

        void onEventsLoaded(ListFeaturedEventsResponse response);

        void onEventsRefreshed(ListFeaturedEventsResponse response);
    }

    interface Presenter {
        void loadEvents(String latitude, String longitude, String radius, String category, boolean refresh);
    }
}
