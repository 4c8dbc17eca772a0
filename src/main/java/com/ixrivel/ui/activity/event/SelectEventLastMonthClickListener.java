/*
 * Forwards a debounced click to SelectEventActivity.onBindClick, handing over the clicked view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventLastMonthClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventLastMonthClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeated taps collapse to one call until the main thread re-enables clicks.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
