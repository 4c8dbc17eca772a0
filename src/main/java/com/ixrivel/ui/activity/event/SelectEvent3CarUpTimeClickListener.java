/*
 * Passes each debounced click from its control on to the activity's onBindClick, view included.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickC
 */

class SelectEvent3CarUpTimeClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEvent3CarUpTimeClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Skipped while clicks are disabled; ButterKnife re-enables them on the next main-thread pass.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
