/*
 * Delivers one debounced tap to the activity's onBindClick, with the tapped view as argument.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventMonthShowClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventMonthShowClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Skipped for taps that land while ButterKnife's shared flag has clicks disabled.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
