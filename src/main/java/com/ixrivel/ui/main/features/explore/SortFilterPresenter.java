/*
 * Requests the explore menu items through APIManager and hands the response unchanged to the view.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.model.api.response.ListMenuItemsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Loads the sort and filter menu, whole or narrowed to a city, category and region.
 */
public class SortFilterPresenter implements EventSortAndFilterContract.Presenter {

    private final EventSortAndFilterContract.View view;

    public SortFilterPresenter(EventSortAndFilterContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAllMenuItems() {
        // Null for all three filters means the request carries no city, category or region, so the
        // same call serves the unfiltered menu.
        loadMenuItems(null, null, null);
    }

    @Override
    public void loadMenuItems(String cityId, String categoryId, String regionId) {
        APIManager.getInstance().listMenuItems(new BaseCallback<ListMenuItemsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListMenuItemsResponse response) {
                // There is no null check here: whatever the callback delivers reaches the view.
                view.onMenuItemsLoaded(response);
            }
        }, cityId, categoryId, regionId);
    }
}
