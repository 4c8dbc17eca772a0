/*
 * Debounced click handler for the time view that forwards the view to the activity's onBindClick.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Because it is debounced, a quick double tap reaches onBindClick once.
 */
class CarTimeClickListener extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarTimeClickListener(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
