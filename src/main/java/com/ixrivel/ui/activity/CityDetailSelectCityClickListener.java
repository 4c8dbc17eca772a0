package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailSelectCityClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailSelectCityClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's base ignores quick repeat clicks; the rest reach onViewClick with the tapped
     * view.
     */
    @Override public void doClick(View view) {
        activity.onViewClick(view);
    }
}
