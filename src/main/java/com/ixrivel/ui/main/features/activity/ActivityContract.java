/*
 * Pairs the activity feed's view with its presenter: the presenter loads data and tells the view
 * each result through its show and on callbacks. The view also lends its BaseActivity to the
 * presenter's network callbacks.
 */
package com.ixrivel.ui.main.features.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventInfo;

import java.util.ArrayList;

/**
 * The activity feed with its join-request count and reactions.
 */
public interface ActivityContract {

    interface ActivityView {
        BaseActivity getBaseActivity();

        void showActivities(ArrayList<EventInfo> eventInfoArrayList);

        void showRequestCount(int count);

        void onEventReactionLoaded(EventInfo eventInfo, String event_id);
    }

    interface ActivityPresenter {
        void loadActivities(boolean refresh);

        void loadRequestCount();

        void loadEventReaction(String eventType, String eventId);

        void updateReaction(String eventType, String eventId, String reactionId, String action);
    }
}
