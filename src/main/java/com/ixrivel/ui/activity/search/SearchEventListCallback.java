package com.ixrivel.ui.activity.search;

import android.content.Context;
import android.view.View;

import com.ixrivel.model.api.SearchResult;
import com.ixrivel.network.BaseCallback;

/**
 * One page of keyword results: the first page replaces the list, later pages add to it. The
 * filter options come with the first reply; the empty state shows when nothing matched.
 */
class SearchEventListCallback extends BaseCallback<SearchResult> {
    final SearchListActivity activity;

    SearchEventListCallback(SearchListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(SearchResult result) {
        if (activity.page == 1) {
            activity.valueList.clear();
        }
        if (result.getActivities_list() != null) {
            activity.valueList.addAll(result.getActivities_list());
        }
        activity.eventListAdapter.updateItems(activity.valueList);
        if (activity.cityOptions == null) {
            activity.cityOptions = result.getCity_list();
            activity.eventOptions = result.getSelect_type();
            activity.sortOptions = result.getSort();
        }
        activity.refreshLayout.setEnableLoadMore(!result.isLast_page());
        activity.ll_nodata.setVisibility(activity.valueList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
