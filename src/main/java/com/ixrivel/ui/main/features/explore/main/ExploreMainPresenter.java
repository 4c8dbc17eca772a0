/*
 * Issues the explore tab's requests through APIManager and routes each reply to one view callback.
 * Public and featured events are always fetched from page 1, and no state is kept between calls.
 */
package com.ixrivel.ui.main.features.explore.main;

import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.model.api.response.ListMenuItemsResponse;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Loads the explore tab's lists. loadEvents with an event id reloads that one event only and hands
 * it to onEventUpdated; without one it loads the first page of the filtered list.
 */
public class ExploreMainPresenter implements ExploreMainContract.Presenter {

    private final ExploreMainContract.View view;

    public ExploreMainPresenter(ExploreMainContract.View view) {
        this.view = view;
    }

    @Override
    public void loadCities() {
        APIManager.getInstance().listMenuItems(new BaseCallback<ListMenuItemsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListMenuItemsResponse response) {
                // A null response reaches the view as a null city list rather than as an error.
                view.showCities(response != null ? response.getCities() : null);
            }
        }, null, null, null);
    }

    @Override
    public void loadEvents(String sortType, String filterType, String cityId, String regionId, String categoryId, final String eventId) {
        // The same filter arguments and eventId go into the request, always with page 1.
        APIManager.getInstance().listPublicEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                // Only eventId decides which callback runs: null sends the whole reply, even a
                // null one, to onEventsLoaded.
                if (eventId == null) {
                    view.onEventsLoaded(response);
                } else if (response != null && response.getPublic_events().size() > 0) {
                    // Only the first event of the reply is used. An empty or null reply calls
                    // nothing.
                    view.onEventUpdated(response.getPublic_events().get(0));
                }
            }
        }, sortType, filterType, cityId, regionId, categoryId, eventId, 1);
    }

    @Override
    public void loadFeaturedEvents(String sortType, String filterType, String cityId, String regionId, String categoryId) {
        // Featured events use the same five filters, again with page 1, and the reply goes to the
        // view unchanged.
        APIManager.getInstance().listFeaturedEvents(new BaseCallback<ListFeaturedEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListFeaturedEventsResponse response) {
                view.onFeaturedEventsLoaded(response);
            }
        }, sortType, filterType, cityId, regionId, categoryId, 1);
    }

    @Override
    public void loadReactions(boolean refresh) {
        APIManager.getInstance().getReactionList(new BaseCallback<ArrayList<Reaction>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<Reaction> reactions) {
                // A null list becomes an empty one, so onReactionsLoaded always receives a list.
                view.onReactionsLoaded(reactions != null ? reactions : new ArrayList<Reaction>());
            }
        });
    }

    @Override
    public void sendReaction(String eventType, final String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                // eventId is carried through the callback so the view knows which event's reaction
                // changed. The Void reply adds nothing else.
                view.onReactionUpdated(response, eventId);
            }
        }, eventType, eventId, reactionId, action);
    }
}
