/*
 * Fetches featured public events a page at a time and remembers the last page that returned
 * events, so the next non-refresh load asks for the one after it. The callback the view receives
 * tells it which kind of load finished.
 */
package com.ixrivel.ui.main.features.explore.main.featured_event;

import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * A refresh loads page 1 again and replaces the list; otherwise the next page is added.
 */
public class FeaturedEventPresenter implements FeaturedEventContract.Presenter {

    private final FeaturedEventContract.View view;
    /**
     * Changes only inside onAPISuccess, so a failed request leaves it as it was.
     */
    private int page = 1;

    public FeaturedEventPresenter(FeaturedEventContract.View view) {
        this.view = view;
    }

    @Override
    public void loadEvents(String latitude, String longitude, String radius, String category, final boolean refresh) {
        // With page at 2, loading more asks for page 3; a refresh always asks for page 1.
        final int requested = refresh ? 1 : page + 1;
        APIManager.getInstance().listFeaturedEvents(new BaseCallback<ListFeaturedEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListFeaturedEventsResponse response) {
                if (refresh) {
                    page = 1;
                    view.onEventsRefreshed(response);
                } else {
                    // A null response or a null or empty list keeps the counter, so the next load
                    // more asks for the same page again.
                    if (response != null && response.getPublic_events() != null && response.getPublic_events().size() > 0) {
                        page = requested;
                    }
                    view.onEventsLoaded(response);
                }
            }
        }, null, null, null, null, category, requested);
    }
}
