/*
 * Passes one debounced tap to the activity's onBindClick, handing on the tapped view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventTaxiClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventTaxiClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs on the main thread, and only for taps that the debouncing lets through.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
