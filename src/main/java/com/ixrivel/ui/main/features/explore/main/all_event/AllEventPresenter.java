/*
 * Requests one page of public events for a category and reports the result to the view either as a
 * refresh or as an added page. The page counter is shared between calls and changes only when a
 * successful response arrives. lastCategory keeps the category so reload can repeat it.
 */
package com.ixrivel.ui.main.features.explore.main.all_event;

import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Pages through the public events of one category. A refresh loads page 1 again and replaces the
 * list; otherwise the next page is added. reload repeats the last refresh.
 */
public class AllEventPresenter {

    private final AllEventContract.View view;
    /**
     * Last page that returned events, set back to 1 by a refresh.
     */
    private int page = 1;
    private String lastCategory;

    public AllEventPresenter(AllEventContract.View view) {
        this.view = view;
    }

    public void loadEvents(String latitude, String longitude, String radius, String category, final boolean refresh) {
        // Stored before the request is sent, so reload uses this category even if this load fails.
        lastCategory = category;
        // With page at 3, loading more asks for page 4, and a refresh asks for page 1.
        final int requested = refresh ? 1 : page + 1;
        APIManager.getInstance().listPublicEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                if (refresh) {
                    page = 1;
                    view.onEventsRefreshed(response);
                } else {
                    // An empty page leaves the counter where it is, so the next load asks for the
                    // same page again. A second call made before a response arrives also asks for
                    // the same page.
                    if (response != null && response.getPublic_events().size() > 0) {
                        page = requested;
                    }
                    view.onEventsLoaded(response);
                }
            }
        }, null, null, null, null, category, null, requested);
    }

    public void reload() {
        loadEvents(null, null, null, lastCategory, true);
    }
}
