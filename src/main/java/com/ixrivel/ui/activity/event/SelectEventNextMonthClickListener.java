/*
 * Passes each debounced tap, and its view, on to the activity's onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventNextMonthClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventNextMonthClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps that come before the posted re-enable runs on the main thread never reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
