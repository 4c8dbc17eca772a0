/*
 * Debounced click listener for the event address that forwards the clicked view to
 * EventDetailActivity.onBindClick, the same handler the other detail-screen click listeners in
 * this package call.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailAddressClickListener extends DebouncingOnClickListener {
    final EventDetailActivity_ViewBinding binding;
    final EventDetailActivity activity;

    EventDetailAddressClickListener(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
