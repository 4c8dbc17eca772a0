/*
 * Forwards a debounced tap to SelectEventActivity.onBindClick together with the tapped view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickA
 */

class SelectEvent3CarUpLocClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEvent3CarUpLocClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs on the main thread, as Android delivers view clicks there, and onBindClick gets the
     * same View.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
