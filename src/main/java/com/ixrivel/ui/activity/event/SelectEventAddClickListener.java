/*
 * Delivers a debounced tap, with its view, to SelectEventActivity.onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickD
 */

class SelectEventAddClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEventAddClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A tap that lands before the main thread re-enables clicks, on this or any debounced control,
     * never gets here.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
