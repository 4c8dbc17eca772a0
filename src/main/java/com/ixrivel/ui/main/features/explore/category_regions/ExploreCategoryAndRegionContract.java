/*
 * Pairs the category and region picker with its presenter. The presenter loads the menu of cities,
 * and picking a city makes the view show that city's categories and regions.
 */
package com.ixrivel.ui.main.features.explore.category_regions;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.ReactionSelectingEvent;
import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListMenuItemsResponse;

/**
 * The cities, and the chosen city's categories and regions.
 */
public interface ExploreCategoryAndRegionContract {

    interface View {
        BaseActivity getBaseActivity();

        void showMenuItems(ListMenuItemsResponse menuItems);

        void showCategoriesAndRegions(ExploreMenuCity city);

        void onMessageEvent(ReactionSelectingEvent event);
    }

    interface Presenter {
        void loadMenuItems();

        void selectCity(ExploreMenuCity city);
    }
}
