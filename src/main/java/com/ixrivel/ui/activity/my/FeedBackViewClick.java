/*
 * A debounced click handler that forwards the clicked view to the feedback activity's
 * onViewClicked, which decides the action. The binding field is kept but never read.
 */
package com.ixrivel.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackViewClick extends DebouncingOnClickListener {
    final FeedBackActivity_ViewBinding binding;
    final FeedBackActivity activity;

    FeedBackViewClick(FeedBackActivity_ViewBinding binding, FeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
