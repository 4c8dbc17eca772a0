package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarActivityBindClick2 extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarActivityBindClick2(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        // Same route as the other bind clicks; onBindClick distinguishes the source by the view
        // passed.
        activity.onBindClick(view);
    }
}
