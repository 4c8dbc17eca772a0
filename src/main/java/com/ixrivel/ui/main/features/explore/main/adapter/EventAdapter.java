/*
 * Shows search-result event beans in the shared explore row by title and poster URL, and forwards
 * each tap to the listener as a position.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.SearchBean;

import java.util.List;

/**
 * The events found by the explore search.
 */
public class EventAdapter extends ExploreItemAdapter<SearchBean.ActivitiesListBean> {

    OnEventClickListener listener;

    public EventAdapter(Context context, List<SearchBean.ActivitiesListBean> items, OnEventClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(SearchBean.ActivitiesListBean item) {
        return item.getTitle();
    }

    @Override
    String imageOf(SearchBean.ActivitiesListBean item) {
        return item.getPoster_url();
    }

    @Override
    void onItemClicked(int position) {
        // The position indexes the adapter's current list, so the listener must read from that
        // same list. It may be NO_POSITION (-1) while an update is pending.
        listener.onEventClick(position);
    }

    public interface OnEventClickListener {
        void onEventClick(int position);
    }
}
