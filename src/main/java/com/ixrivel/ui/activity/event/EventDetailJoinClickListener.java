/*
 * Forwards join taps, debounced by ButterKnife's base class, to EventDetailActivity.onBindClick
 * with the tapped view as its only argument, leaving the join action to the activity.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailJoinClickListener extends DebouncingOnClickListener {
    final EventDetailActivity_ViewBinding binding;
    final EventDetailActivity activity;

    EventDetailJoinClickListener(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
