/*
 * Lists city beans in the shared explore row by name and image, and reports a tap to the listener
 * as the row's position in the current list.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.CityListBean;

import java.util.List;

/**
 * The cities of the search-city page.
 */
public class CityListAdapter extends ExploreItemAdapter<CityListBean> {

    OnCityClickListener listener;

    public CityListAdapter(Context context, List<CityListBean> items, OnCityClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(CityListBean item) {
        return item.getName();
    }

    @Override
    String imageOf(CityListBean item) {
        // image_url is turned into text with toString(). A null URL stays null, and the row then
        // clears any picture instead of loading one.
        return item.getImage_url() == null ? null : item.getImage_url().toString();
    }

    @Override
    void onItemClicked(int position) {
        listener.onCityClick(position);
    }

    public interface OnCityClickListener {
        void onCityClick(int position);
    }
}
