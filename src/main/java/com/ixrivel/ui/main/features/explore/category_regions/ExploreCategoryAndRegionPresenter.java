/*
 * Loads the unfiltered menu of cities for the picker and passes a chosen city back to the view.
 */
package com.ixrivel.ui.main.features.explore.category_regions;

import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListMenuItemsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

public class ExploreCategoryAndRegionPresenter implements ExploreCategoryAndRegionContract.Presenter {

    private final ExploreCategoryAndRegionContract.View view;

    public ExploreCategoryAndRegionPresenter(ExploreCategoryAndRegionContract.View view) {
        this.view = view;
    }

    @Override
    public void loadMenuItems() {
        // The three nulls ask for the menu without a city, category or region, the same request
        // that SortFilterPresenter.loadAllMenuItems makes.
        APIManager.getInstance().listMenuItems(new BaseCallback<ListMenuItemsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListMenuItemsResponse response) {
                view.showMenuItems(response);
            }
        }, null, null, null);
    }

    @Override
    public void selectCity(ExploreMenuCity city) {
        // No request is made: the view draws the categories and regions from the city object it is
        // handed.
        view.showCategoriesAndRegions(city);
    }
}
