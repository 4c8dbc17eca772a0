/*
 * Sends each debounced tap to the activity's onBindClick with the view that was tapped.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventHotelClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventHotelClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked on the main thread, and only for taps that ButterKnife lets through.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
