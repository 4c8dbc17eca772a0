/*
 * Routes a debounced click, view and all, to the activity's onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickG
 */

class SelectEventDetailFrameClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEventDetailFrameClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Not called for a tap that arrives while ButterKnife has clicks disabled, which lasts until
     * the main thread re-enables them.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
