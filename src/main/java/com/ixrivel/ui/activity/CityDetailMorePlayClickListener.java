package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailMorePlayClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailMorePlayClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks are debounced by ButterKnife, then forwarded to onViewClick along with the clicked
     * view.
     */
    @Override public void doClick(View view) {
        activity.onViewClick(view);
    }
}
