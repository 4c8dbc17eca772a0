/*
 * Shows city value beans in the shared explore row, with the city name as text and image_url as
 * picture. Taps reach the listener as indexes into the adapter's current list, set by the
 * constructor or by setData.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.ValueBean;

import java.util.List;

/**
 * The cities section of the explore home.
 */
public class CityAdapter extends ExploreItemAdapter<ValueBean> {

    OnCityItemClickListener listener;

    public CityAdapter(Context context, List<ValueBean> items, OnCityItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(ValueBean item) {
        return item.getName();
    }

    @Override
    String imageOf(ValueBean item) {
        return item.getImage_url();
    }

    @Override
    void onItemClicked(int position) {
        listener.onItemClick(position);
    }

    public interface OnCityItemClickListener {
        void onItemClick(int position);
    }
}
