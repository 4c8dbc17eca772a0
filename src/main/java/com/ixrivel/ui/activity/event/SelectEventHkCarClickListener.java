/*
 * Passes a debounced click, with the clicked view, to SelectEventActivity.onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventHkCarClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventHkCarClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A second tap before clicks are re-enabled, here or elsewhere, does not reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
