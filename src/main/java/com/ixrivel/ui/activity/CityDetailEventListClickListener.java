/*
 * Forwards debounced taps on the city detail event list header to the activity's shared
 * onViewClick handler.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailEventListClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailEventListClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        // The activity keeps its own reference in this listener; the binding is held but not read
        // here.
        activity.onViewClick(view);
    }
}
