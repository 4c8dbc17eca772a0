/*
 * A debounced click listener that passes each click, with the clicked view unchanged, to the
 * onViewClicked method of the SignInActivity given at construction.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInViewClickListener extends DebouncingOnClickListener {

    final SignInActivity_ViewBinding binding;
    final SignInActivity activity;

    SignInViewClickListener(SignInActivity_ViewBinding binding, SignInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
