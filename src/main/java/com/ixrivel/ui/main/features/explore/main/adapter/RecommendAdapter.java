/*
 * Shows RecommendActivityList beans from com.ixrivel.model.api, not the response package used by
 * RecommendActivityAdapter. The title is the name and the poster URL the picture, and taps go to a
 * listener fixed at construction.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.RecommendActivityList;

import java.util.List;

/**
 * Recommended events under a business event's detail: poster and title; a tap reports the position.
 */
public class RecommendAdapter extends ExploreItemAdapter<RecommendActivityList> {
    private final OnRecommendClickListener listener;

    public RecommendAdapter(Context context, List<RecommendActivityList> items, OnRecommendClickListener listener) {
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
        // The position may be NO_POSITION (-1) while an update is pending, so the listener should
        // check it before indexing.
        listener.onRecommendClick(position);
    }

    public interface OnRecommendClickListener {
        void onRecommendClick(int position);
    }
}
