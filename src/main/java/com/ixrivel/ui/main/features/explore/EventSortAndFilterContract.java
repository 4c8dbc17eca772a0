/*
 * Pairs the explore sort and filter menu with its presenter, which loads menu items either
 * unfiltered or for a city, category and region, and returns them through onMenuItemsLoaded.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.ScrollEnableEvent;
import com.ixrivel.model.api.response.ListMenuItemsResponse;

/**
 * The sort and filter menu of the explore tab.
 */
public interface EventSortAndFilterContract {

    interface View {
        BaseActivity getBaseActivity();

        void onMenuItemsLoaded(ListMenuItemsResponse sortMenuResponse);

        void onMessageEvent(ScrollEnableEvent event);
    }

    interface Presenter {
        void loadAllMenuItems();

        void loadMenuItems(String cityId, String categoryId, String regionId);
    }
}
