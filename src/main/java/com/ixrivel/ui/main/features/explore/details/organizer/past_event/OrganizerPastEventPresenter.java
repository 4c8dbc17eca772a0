/*
 * Pages through an organizer's past events, remembering the number of the last page that returned
 * any.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.past_event;

import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Presenter of an organizer's past events; pages follow on from the last one loaded.
 */
public class OrganizerPastEventPresenter implements OrganizerPastEventContract.Presenter {

    private final OrganizerPastEventContract.View view;
    /**
     * Starts at 1, so the first call asks for page 2.
     */
    private int page = 1;

    public OrganizerPastEventPresenter(OrganizerPastEventContract.View view) {
        this.view = view;
    }

    @Override
    public void loadMoreEvents(String businessId) {
        final int requested = page + 1;
        APIManager.getInstance().listOrganizerEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                // A null or empty reply leaves page unchanged, so the next call requests the same
                // page again. The view still receives the reply.
                if (response != null && response.getPublic_events().size() > 0) {
                    page = requested;
                }
                view.onMoreEventsLoaded(response);
            }
        }, businessId, requested);
    }
}
