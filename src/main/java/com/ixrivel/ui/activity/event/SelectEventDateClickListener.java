/*
 * Forwards one debounced tap to SelectEventActivity.onBindClick, giving it the tapped view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickF
 */

class SelectEventDateClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEventDateClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by DebouncingOnClickListener.onClick after it disables clicks until the main thread's
     * next pass.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
