/*
 * Debounced listener for SetEmailActivity's submit view: each accepted click calls
 * tv_submitClicked, and the view argument is not passed on.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetEmailSubmitListener extends DebouncingOnClickListener {
    final SetEmailActivity_ViewBinding binding;
    final SetEmailActivity activity;

    SetEmailSubmitListener(SetEmailActivity_ViewBinding binding, SetEmailActivity activity1) {
        super();
        this.binding = binding;
        this.activity = activity1;
    }

    @Override
    public void doClick(View view) {
        activity.tv_submitClicked();
    }
}
