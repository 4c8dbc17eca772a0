/*
 * Filters SelectRegionActivity's regionList by a search query and shows the result. Each change or
 * submit rebuilds displayedRegions from scratch by a case-insensitive substring match on region
 * names. It then shows either the sticky index or the empty-result view and passes the list to the
 * adapter.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import com.ixrivel.listener.OnQueryTextListener;
import com.ixrivel.model.api.RegionCode;

class RegionSearchListener implements OnQueryTextListener {
    final SelectRegionActivity activity;

    RegionSearchListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryTextChange(String query) {
        activity.displayedRegions.clear();

        for (RegionCode region: activity.regionList) {
            String name = region.getName();
            // Both sides are lower-cased, so "chi" matches "China", and an empty query keeps every
            // region.
            if (name.toLowerCase().contains(query.toLowerCase())) {
                activity.displayedRegions.add(region);
            }
        }

        activity.tv_sticky_index.setVisibility(activity.displayedRegions.size() > 0 ? View.VISIBLE : View.GONE);
        activity.view_empty_result.setVisibility(activity.displayedRegions.size() == 0 ? View.VISIBLE : View.GONE);
        activity.adapter.replaceItems(activity.displayedRegions);
        // replaceItems only swaps the rows' data: the list draws them anew
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryTextSubmit(String query) {
        onQueryTextChange(query);
    }
}
