/*
 * Shows the route list's cities as a grid of names and images in the shared explore row. A tap
 * reports its position, and the highlight follows setSelectedPosition.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.CityListBean;

import java.util.List;

/**
 * The city grid of the route list; the picked city shows as selected.
 */
public class RouteCityGridAdapter extends ExploreItemAdapter<CityListBean> {

    OnItemClickListener listener;

    public RouteCityGridAdapter(Context context, List<CityListBean> items, OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(CityListBean item) {
        return item.getName();
    }

    @Override
    String imageOf(CityListBean item) {
        // A null image_url gives null, which makes the row clear its picture; otherwise the URL's
        // toString() is loaded.
        return item.getImage_url() == null ? null : item.getImage_url().toString();
    }

    @Override
    void onItemClicked(int position) {
        listener.onItemClick(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
