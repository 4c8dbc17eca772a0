/*
 * Sends each debounced tap, along with its view, to the activity's shared click method.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a bound click to SelectEventActivity.onBindClick.
 */

class SelectEvent3CarBackLocClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEvent3CarBackLocClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only while clicks are enabled; taps that come before the main thread re-enables them
     * are dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
