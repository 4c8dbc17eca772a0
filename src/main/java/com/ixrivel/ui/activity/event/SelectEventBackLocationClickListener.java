/*
 * Turns a debounced click into a call to the activity's onBindClick with the clicked view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickE
 */
class SelectEventBackLocationClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEventBackLocationClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only the first of quick repeated taps reaches here; the rest, before clicks are re-enabled,
     * are dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
