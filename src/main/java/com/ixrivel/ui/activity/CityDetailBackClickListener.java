/*
 * Routes a tap on the city detail back view to CityDetailActivity.onViewClick.
 * DebouncingOnClickListener drops repeat taps that come too quickly.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailBackClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailBackClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        // The clicked view is passed on, so one activity handler serves every city detail button.
        activity.onViewClick(view);
    }
}
