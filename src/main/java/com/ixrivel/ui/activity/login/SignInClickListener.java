/*
 * Debounced sign-in screen click handler. It hands the clicked view to
 * SignInActivity.onViewClicked, which acts according to the view id.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
    
    final SignInActivity_ViewBinding binding;
    final SignInActivity activity;
    
    SignInClickListener(SignInActivity_ViewBinding binding, SignInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
