/*
 * Forwards a debounced click to SelectEventActivity.onBindClick together with the clicked view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventReduceClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventReduceClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only while clicks are enabled, so rapid repeated taps yield one call.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
