/*
 * Routes taps on the back control to onBindClick with the tapped view; ButterKnife's debouncing
 * base ignores further clicks until its posted re-enable runs on the main thread.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailBackClickListener extends DebouncingOnClickListener {
    final EventDetailActivity_ViewBinding binding;
    final EventDetailActivity activity;

    EventDetailBackClickListener(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
