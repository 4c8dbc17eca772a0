/*
 * Click listener for the bookmark control that does no toggling itself: it passes the view to
 * onBindClick once DebouncingOnClickListener has filtered out rapid repeat taps.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailBookmarkClickListener extends DebouncingOnClickListener {
    final EventDetailActivity_ViewBinding binding;
    final EventDetailActivity activity;

    EventDetailBookmarkClickListener(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
