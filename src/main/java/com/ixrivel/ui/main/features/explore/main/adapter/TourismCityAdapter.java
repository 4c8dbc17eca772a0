/*
 * Shows the cities of the chosen tourism tab by name and image in the shared explore row, and
 * reports taps by position. The caller swaps the list with setData when the tab changes.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.CityListBean;

import java.util.List;

/**
 * The cities of the selected tourism tab on the explore home.
 */
public class TourismCityAdapter extends ExploreItemAdapter<CityListBean> {

    OnTourismCityClickListener listener;

    public TourismCityAdapter(Context context, List<CityListBean> items, OnTourismCityClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(CityListBean item) {
        return item.getName();
    }

    @Override
    String imageOf(CityListBean item) {
        // A null image_url yields null, so the row blanks its picture rather than keep an earlier
        // city's image.
        return item.getImage_url() == null ? null : item.getImage_url().toString();
    }

    @Override
    void onItemClicked(int position) {
        listener.onItemClick(position);
    }

    public interface OnTourismCityClickListener {
        void onItemClick(int position);
    }
}
