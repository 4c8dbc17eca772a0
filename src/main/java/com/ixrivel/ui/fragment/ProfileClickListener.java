/*
 * Forwards a click on the bound view to the fragment's onProfileClicked. As a Butter Knife
 * DebouncingOnClickListener, it ignores repeat clicks that arrive in quick succession.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickListener extends DebouncingOnClickListener {
    final MoreMainFragment_ViewBinding binding;
    final MoreMainFragment fragment;

    ProfileClickListener(MoreMainFragment_ViewBinding binding, MoreMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onProfileClicked();
    }
}
