/*
 * Fetches the activity feed, the join-request count and single events' reactions through
 * APIManager and passes each result to the view. The feed is kept in its own list across calls.
 * The page field records the last page that returned anything, so the next non-refresh load asks
 * for the page after it. A reaction change is followed by reloading that event, so the view sees
 * the server's new state.
 */
package com.ixrivel.ui.main.features.activity;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.response.EventRequestCountResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Loads the feed page by page: a refresh starts again at page 1 and replaces the list, a later
 * page is added to it.
 */
public class ActivityPresenterImpl implements ActivityContract.ActivityPresenter {

    private final ActivityContract.ActivityView view;
    private final ArrayList<EventInfo> activities = new ArrayList<>();
    private int page = 1;

    public ActivityPresenterImpl(ActivityContract.ActivityView view) {
        this.view = view;
    }

    @Override
    public void loadActivities(final boolean refresh) {
        // For example, after pages 1 and 2 have loaded, page is 2: a refresh asks for 1 and a
        // further load asks for 3.
        final int requested = refresh ? 1 : page + 1;
        APIManager.getInstance().listActivities(new BaseCallback<ArrayList<EventInfo>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventInfo> events) {
                // The list is cleared only when the reply arrives, so the old list stays on screen
                // while a refresh is in flight.
                if (refresh) {
                    activities.clear();
                }
                // An empty or null page leaves page unchanged, so the next non-refresh load asks
                // for the same page again.
                if (events != null && events.size() > 0) {
                    activities.addAll(events);
                    page = requested;
                }
                // The view gets a copy, so it cannot change the list this presenter keeps adding
                // to.
                view.showActivities(new ArrayList<>(activities));
            }
        }, requested);
    }

    @Override
    public void loadRequestCount() {
        APIManager.getInstance().getActivityRequestCount(new BaseCallback<EventRequestCountResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventRequestCountResponse response) {
                // A null response shows as a count of 0.
                view.showRequestCount(response != null ? response.getRequest_count() : 0);
            }
        });
    }

    @Override
    public void loadEventReaction(String eventType, final String eventId) {
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventInfo eventInfo) {
                view.onEventReactionLoaded(eventInfo, eventId);
            }
        }, eventType, eventId, null, false);
    }

    @Override
    public void updateReaction(final String eventType, final String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                // Re-fetches the event so the view receives its updated reactions through
                // onEventReactionLoaded.
                loadEventReaction(eventType, eventId);
            }
        }, eventType, eventId, reactionId, action);
    }
}
