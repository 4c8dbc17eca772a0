/*
 * Hands a debounced click, with its view, to the activity's onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickB
 */


class SelectEvent3CarPortClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEvent3CarPortClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A click here right after one on another debounced control, before the main thread re-enables
     * clicks, never reaches this method.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
