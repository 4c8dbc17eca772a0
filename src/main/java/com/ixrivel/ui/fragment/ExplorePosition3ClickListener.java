/*
 * Click listener for the position 3 view; the debouncing base class filters rapid repeats, and
 * doClick forwards the view to the fragment's onViewClick.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExplorePosition3ClickListener extends DebouncingOnClickListener {
    final ExploreMainFragment_ViewBinding binding;
    final ExploreMainFragment fragment;

    ExplorePosition3ClickListener(ExploreMainFragment_ViewBinding binding, ExploreMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
