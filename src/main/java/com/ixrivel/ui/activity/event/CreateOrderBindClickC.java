/*
 * Same forwarding as CreateOrderBindClickA for a third bound view, sending each debounced click to
 * onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see CreateOrderBindClickA
 */
class CreateOrderBindClickC extends DebouncingOnClickListener {
    private final CreateEventOrderActivity_ViewBinding binding;
    final CreateEventOrderActivity activity;

    CreateOrderBindClickC(CreateEventOrderActivity_ViewBinding binding, CreateEventOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * onBindClick receives the clicked view itself, so it can tell which binding fired.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
