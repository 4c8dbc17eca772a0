/*
 * Sends each debounced click to SelectEventActivity.onBindClick with the clicked view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventShowDetailClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventShowDetailClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A tap on any debounced control shortly before this one, with clicks not yet re-enabled,
     * stops this one arriving.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
