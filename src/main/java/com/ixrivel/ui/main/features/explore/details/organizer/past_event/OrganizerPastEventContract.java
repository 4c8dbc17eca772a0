package com.ixrivel.ui.main.features.explore.details.organizer.past_event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.ListEventsResponse;

/**
 * Contract of an organizer's past events, a page at a time.
 */
public interface OrganizerPastEventContract {

    interface View {
        BaseActivity getBaseActivity();

        void onMoreEventsLoaded(ListEventsResponse response);
    }

    interface Presenter {
        void loadMoreEvents(String businessId);
    }
}
