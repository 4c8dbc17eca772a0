/*
 * Shows recommendation beans from the response model package in the shared explore row, with title
 * as name and poster URL as picture, and forwards taps to a listener fixed at construction.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.response.RecommendActivityList;

import java.util.List;

/**
 * Recommended events under an order's detail: poster and title; a tap reports the position.
 */
public class RecommendActivityAdapter extends ExploreItemAdapter<RecommendActivityList> {
    /**
     * Set once in the constructor and never replaced; a null listener makes every tap throw.
     */
    private final RecommendItemListener listener;

    public RecommendActivityAdapter(Context context, List<RecommendActivityList> items, RecommendItemListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(RecommendActivityList item) {
        return item.getTitle();
    }

    @Override
    String imageOf(RecommendActivityList item) {
        return item.getPoster_url();
    }

    @Override
    void onItemClicked(int position) {
        // The position indexes the adapter's current list, which setData or updateData may have
        // swapped.
        listener.onItemClick(position);
    }

    public interface RecommendItemListener {
        void onItemClick(int position);
    }
}
