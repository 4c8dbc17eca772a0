/*
 * Debounced click listener that forwards each accepted click on a PhoneSetActivity view to the
 * activity's onViewClicked, passing the clicked view along.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneSetClickListener extends DebouncingOnClickListener {
    final PhoneSetActivity_ViewBinding binding;
    final PhoneSetActivity activity;

    PhoneSetClickListener(PhoneSetActivity_ViewBinding binding, PhoneSetActivity activity1) {
        super();
        this.binding = binding;
        this.activity = activity1;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
