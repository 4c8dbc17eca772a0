/*
 * Hands a debounced tap, with the tapped view, to the activity's shared onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventSecondFrameClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventSecondFrameClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * onClick disables clicks until the main thread's next pass, then calls this.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
