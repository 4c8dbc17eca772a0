/*
 * Remembers the number of the last page that returned events and asks for the next one. A single
 * event is refreshed by fetching its whole page and picking it out by id.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.event;

import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Presenter of an organizer's event list. Pages follow on from the last one loaded; reloadEvent
 * fetches the page holding the event and hands the event itself to updateEvent.
 */
public class OrganizerEventPresenter implements OrganizerEventContract.Presenter {

    private final OrganizerEventContract.View view;
    /**
     * Starts at 1, so the first loadMoreEvents call asks for page 2.
     */
    private int page = 1;

    public OrganizerEventPresenter(OrganizerEventContract.View view) {
        this.view = view;
    }

    @Override
    public void loadMoreEvents(String businessId) {
        final int requested = page + 1;
        APIManager.getInstance().listOrganizerEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                // Example: at page 2 the call asks for page 3. Ten events move page to 3, while an
                // empty or null reply keeps it at 2, so the next call asks for page 3 again. The
                // view gets the reply either way.
                if (response != null && response.getPublic_events().size() > 0) {
                    page = requested;
                }
                view.onMoreEventsLoaded(response);
            }
        }, businessId, requested);
    }

    /**
     * The page argument hides the field: this request uses the caller's page and leaves the paging
     * state as it is.
     */
    @Override
    public void reloadEvent(String businessId, int page, final String eventId) {
        APIManager.getInstance().listOrganizerEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                for (PublicEvents event : response.getPublic_events()) {
                    // Ids are compared as text, and every event with a matching id is passed to
                    // updateEvent.
                    if (String.valueOf(event.getEvent_id()).equals(eventId)) {
                        view.updateEvent(event);
                    }
                }
            }
        }, businessId, page);
    }

    @Override
    public void sendReaction(String eventType, final String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.refreshEvent(eventId);
            }
        }, eventType, eventId, reactionId, action);
    }
}
