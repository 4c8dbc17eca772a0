/*
 * Shows the tourism tabs by name and image_url in the shared explore row. A tap reports the
 * position, and the highlighted tab follows setSelectedPosition, which redraws every row.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;

import com.ixrivel.model.api.ValueBean;

import java.util.List;

/**
 * The tabs of the tourism section of the explore home; the selected tab shows as selected.
 */
public class TourismTabAdapter extends ExploreItemAdapter<ValueBean> {

    OnTabClickListener listener;

    public TourismTabAdapter(Context context, List<ValueBean> items, OnTabClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    String nameOf(ValueBean item) {
        return item.getName();
    }

    @Override
    String imageOf(ValueBean item) {
        // Returned unchanged; when it is null, the row clears its picture instead of loading one.
        return item.getImage_url();
    }

    @Override
    void onItemClicked(int position) {
        listener.onItemClick(position);
    }

    public interface OnTabClickListener {
        void onItemClick(int position);
    }
}
