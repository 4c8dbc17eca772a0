/*
 * Forwards debounced taps on the hotel list sort tab to MultiHotelListActivity.onViewClick,
 * passing the view so the handler knows which control was hit.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiHotelSortTabClickListener extends DebouncingOnClickListener {
    final MultiHotelListActivity_ViewBinding binding;

    final MultiHotelListActivity activity;

    MultiHotelSortTabClickListener(MultiHotelListActivity_ViewBinding binding, MultiHotelListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        // The binding reference is kept alongside the activity but only the activity is used.
        activity.onViewClick(view);
    }
}
