/*
 * Forwards each debounced tap on its control to SelectEventActivity.onBindClick, passing the
 * tapped view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventFirstOptionClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventFirstOptionClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps that arrive before the main thread re-enables clicks are dropped, across every
     * debounced control.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
