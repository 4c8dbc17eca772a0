/*
 * Same forwarding as CreateOrderBindClickA for another bound view: each debounced click goes to
 * the activity's onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see CreateOrderBindClickA
 */
class CreateOrderBindClickB extends DebouncingOnClickListener {
    private final CreateEventOrderActivity_ViewBinding binding;
    final CreateEventOrderActivity activity;

    CreateOrderBindClickB(CreateEventOrderActivity_ViewBinding binding, CreateEventOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view passed on is what lets onBindClick tell this view's click apart.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
