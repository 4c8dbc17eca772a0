/*
 * Shows hot-event value beans on the explore home by title and poster URL, and passes each tapped
 * row's position to the listener.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.ValueBean;

import java.util.List;

/**
 * The hot events section of the explore home.
 */
public class HotEventAdapter extends ExploreItemAdapter<ValueBean> {

    OnHotEventClickListener listener;

    public HotEventAdapter(Context context, List<ValueBean> items, OnHotEventClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(ValueBean item) {
        return item.getTitle();
    }

    @Override
    String imageOf(ValueBean item) {
        return item.getPoster_url();
    }

    @Override
    void onItemClicked(int position) {
        listener.onItemClick(position);
    }

    public interface OnHotEventClickListener {
        void onItemClick(int position);
    }
}
