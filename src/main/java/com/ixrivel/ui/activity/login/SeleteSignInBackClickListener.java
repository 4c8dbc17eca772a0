/*
 * Debounced click handler for SeleteSignInActivity. It forwards the clicked view to that
 * activity's onViewClicked, which chooses the action by view id.
 */
package com.ixrivel.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeleteSignInBackClickListener extends DebouncingOnClickListener {
    
    final SeleteSignInActivity_ViewBinding binding;
    final SeleteSignInActivity activity;
    
    SeleteSignInBackClickListener(SeleteSignInActivity_ViewBinding binding, SeleteSignInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
