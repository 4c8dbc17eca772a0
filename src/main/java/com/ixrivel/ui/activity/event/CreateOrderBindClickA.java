/*
 * Routes a debounced bound click to the activity's onBindClick, passing the clicked view so the
 * activity can tell which view fired.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a bound click to CreateEventOrderActivity.onBindClick.
 */
class CreateOrderBindClickA extends DebouncingOnClickListener {
    final CreateEventOrderActivity activity;
    private final CreateEventOrderActivity_ViewBinding binding;

    CreateOrderBindClickA(CreateEventOrderActivity_ViewBinding binding, CreateEventOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this from onClick only after its debounce check passes.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
