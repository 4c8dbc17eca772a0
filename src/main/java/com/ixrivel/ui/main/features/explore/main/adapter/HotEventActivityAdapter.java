/*
 * Shows the hot-events page's activity beans by title and poster URL in the shared explore row,
 * and forwards each tap's position to the listener from the constructor.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.response.newBean.ActivityListBean;

import java.util.List;

/**
 * The activities of the hot events page.
 */
public class HotEventActivityAdapter extends ExploreItemAdapter<ActivityListBean.ActivitiesListBean> {

    OnItemClickListener listener;

    public HotEventActivityAdapter(Context context, List<ActivityListBean.ActivitiesListBean> items, OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(ActivityListBean.ActivitiesListBean item) {
        return item.getTitle();
    }

    @Override
    String imageOf(ActivityListBean.ActivitiesListBean item) {
        return item.getPoster_url();
    }

    @Override
    void onItemClicked(int position) {
        // The position comes from the holder's adapter position and may be NO_POSITION (-1) while
        // a data change is pending.
        listener.onItemClick(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
