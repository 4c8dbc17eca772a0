/*
 * Debounced click handler bound by CarActivity_ViewBinding that passes the clicked view to the
 * activity's onBindClick.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarHkCarClickListener extends DebouncingOnClickListener {
    final CarActivity_ViewBinding binding;
    final CarActivity activity;

    CarHkCarClickListener(CarActivity_ViewBinding carActivity_ViewBinding, CarActivity carActivity) {
        binding = carActivity_ViewBinding;
        activity = carActivity;
    }

    @Override
    public void doClick(View view) {
        // The handler receives the view itself, so onBindClick must tell this source apart from
        // the other forwarded views.
        activity.onBindClick(view);
    }
}
