/*
 * Debounced click handler for the departure-address view that forwards the view to the activity's
 * onBindClick.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class lets only one click through per re-enable cycle, so repeated taps
 * cannot open it twice.
 */
class CarGoAddressClickListener extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarGoAddressClickListener(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
