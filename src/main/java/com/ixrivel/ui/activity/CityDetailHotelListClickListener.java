/*
 * Passes debounced taps on the city detail hotel list header to CityDetailActivity.onViewClick,
 * the same method the other city detail buttons call.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailHotelListClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailHotelListClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        // The view argument is what lets the shared handler choose an action.
        activity.onViewClick(view);
    }
}
