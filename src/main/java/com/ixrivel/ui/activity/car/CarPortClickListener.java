/*
 * Debounced click handler for the port view that forwards the view to CarActivity.onBindClick.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores clicks until its re-enable is posted and run, so fast repeat taps
 * count once.
 */
class CarPortClickListener extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarPortClickListener(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
