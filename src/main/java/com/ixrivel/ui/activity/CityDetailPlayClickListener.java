package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailPlayClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailPlayClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced by ButterKnife's base class; each click that gets through is sent to the
     * activity's onViewClick.
     */
    @Override public void doClick(View view) {
        activity.onViewClick(view);
    }
}
