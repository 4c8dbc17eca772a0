/*
 * Hands a debounced tap, along with its view, to the activity's shared onBindClick.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventGoAddressClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity activity;

    SelectEventGoAddressClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only while clicks are enabled; ButterKnife turns them back on in a posted
     * main-thread task.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
