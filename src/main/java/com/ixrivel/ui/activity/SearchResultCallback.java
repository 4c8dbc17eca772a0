/*
 * Applies one page of search results to SearchActivity: page 1 replaces the events list, later
 * pages append to it. The adapter and its layout manager are created on the first response and
 * only refreshed afterwards. Load-more is switched off once a page comes back short, and the
 * no-data panel shows whenever the collected list is empty.
 */
package com.ixrivel.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.SearchBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.SearchAdapter;

import java.util.List;

class SearchResultCallback extends BaseCallback<SearchBean> {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(SearchBean result) {
        // A null activities list adds nothing, yet still counts as a short page further down.
        List<SearchBean.ActivitiesListBean> activitiesList = result.getActivities_list();
        if (this.activity.page == 1) {
            // The old list is emptied, then filled with the new page when there is one.
            this.activity.events.clear();
            if (activitiesList != null) {
                this.activity.events.addAll(activitiesList);
            }
        } else if (activitiesList != null) {
            this.activity.events.addAll(activitiesList);
        }

        // The first response creates the adapter with a SearchEventClickListener, which reads
        // events back through this callback.
        if (this.activity.eventAdapter == null) {
            this.activity.eventAdapter = new SearchAdapter(this.activity, this.activity.events, new SearchEventClickListener(this));
            this.activity.rev_search_event.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.rev_search_event.setAdapter(this.activity.eventAdapter);
        } else {
            this.activity.eventAdapter.updateItems(this.activity.events);
            this.activity.eventAdapter.notifyDataSetChanged();
        }

        // A null page, or one shorter than APIManager.counts (for example 4 when counts is 10),
        // leads to refreshLayout.setEnableLoadMore(false).
        if (activitiesList == null || activitiesList.size() < APIManager.counts) {
            this.activity.refreshLayout.setEnableLoadMore(false);
        }

        // This checks the whole collected list, not the last page, so an empty later page leaves
        // earlier results showing.
        if (this.activity.events == null || this.activity.events.size() == 0) {
            this.activity.fl_nodata.setVisibility(View.VISIBLE);
        } else {
            this.activity.fl_nodata.setVisibility(View.GONE);
        }

    }
}
