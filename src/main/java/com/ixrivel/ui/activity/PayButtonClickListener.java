/*
 * Forwards clicks from a Butter Knife binding to the pay screen's onBindClick, passing the clicked
 * view along.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayButtonClickListener extends DebouncingOnClickListener {

    final PayActivity_ViewBinding binding;
    final PayActivity activity;

    PayButtonClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for a click that does not closely follow
        // another, so a rapid double tap reaches onBindClick once.
        activity.onBindClick(view);
    }
}
