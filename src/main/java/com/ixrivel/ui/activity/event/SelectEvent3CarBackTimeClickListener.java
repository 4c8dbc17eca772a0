/*
 * Routes one debounced tap on the screen to SelectEventActivity.onBindClick, passing the view that
 * was tapped.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @see SelectEventBindClickA
 */
class SelectEvent3CarBackTimeClickListener extends DebouncingOnClickListener {
    final SelectEventActivity activity;
    private final SelectEventActivity_ViewBinding binding;

    SelectEvent3CarBackTimeClickListener(SelectEventActivity_ViewBinding binding, SelectEventActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view goes on unchanged, so onBindClick sees the very view the tap hit.
     */
    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
