/*
 * Shows experience value beans in the shared explore row, with title as name and poster URL as
 * picture, and reports taps to the listener by position.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.ValueBean;

import java.util.List;

/**
 * The experiences (live) section of the explore home.
 */
public class ExperienceAdapter extends ExploreItemAdapter<ValueBean> {

    OnExperienceClickListener listener;

    public ExperienceAdapter(Context context, List<ValueBean> items, OnExperienceClickListener listener) {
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
        // The position refers to the adapter's current list, which setData may have replaced since
        // the listener's owner last read it.
        listener.onItemClick(position);
    }

    public interface OnExperienceClickListener {
        void onItemClick(int position);
    }
}
