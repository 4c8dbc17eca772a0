/*
 * Applies a tapped option to the filter that currentFilter names: 1 for city, 2 for event type, 3
 * for sort order. Each branch stores the chosen index, the value taken from the option and the tab
 * label. Any other value changes no filter, but the panel is still reset and the data refreshed.
 */
package com.ixrivel.ui.activity.search;

import com.ixrivel.model.api.SearchSortBean;
import com.ixrivel.ui.adapter.SortOptionAdapter;

/**
 * Applies the option chosen in the open panel (city, event type or sort order), closes the panel
 * and loads the results again from the first page.
 */
class SortOptionClickListener implements SortOptionAdapter.OnOptionClickListener {
    final SearchListActivity activity;

    SortOptionClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        // The position must index the same list the panel was showing, so currentFilter must not
        // change while the panel is open. Otherwise a different list's entry is read, or get
        // throws when that list is shorter.
        if (activity.currentFilter == 1) {
            SearchSortBean city = activity.cityOptions.get(position);
            activity.cityIndex = position;
            activity.cityId = city.getCity_id();
            activity.tv_all_city.setText(city.getName());
        } else if (activity.currentFilter == 2) {
            SearchSortBean type = activity.eventOptions.get(position);
            activity.eventIndex = position;
            activity.eventType = type.getEvent_type();
            activity.tv_all_event.setText(type.getName());
        } else if (activity.currentFilter == 3) {
            SearchSortBean sort = activity.sortOptions.get(position);
            activity.sortIndex = position;
            activity.sortKey = sort.getSort_type();
            activity.tv_sort.setText(sort.getName());
        }
        activity.resetFilterPanel();
        activity.refreshData();
    }
}
