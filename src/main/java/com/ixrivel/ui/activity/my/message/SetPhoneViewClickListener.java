/*
 * Debounced click listener for SetPhoneActivity views that calls the activity's onViewClicked with
 * whichever view was clicked.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPhoneViewClickListener extends DebouncingOnClickListener {
    final SetPhoneActivity_ViewBinding binding;
    final SetPhoneActivity activity;

    SetPhoneViewClickListener(SetPhoneActivity_ViewBinding binding, SetPhoneActivity activity1) {
        super();
        this.binding = binding;
        this.activity = activity1;
    }

    /**
     * Called by DebouncingOnClickListener only for clicks it accepts; rapid repeats are dropped
     * before this point.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
