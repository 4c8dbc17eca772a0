/*
 * Debounced click handler for the return-address view that passes the clicked view to the
 * activity's shared onBindClick.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a rapid
 * double tap fires once.
 */
class CarBackAddressClickListener extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarBackAddressClickListener(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
