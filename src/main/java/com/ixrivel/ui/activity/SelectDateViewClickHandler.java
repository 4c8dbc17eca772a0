/*
 * Debounced click listener for SelectDateActivity views; each accepted click goes to onViewClicked
 * with the clicked view.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectDateViewClickHandler extends DebouncingOnClickListener {
    final SelectDateActivity binding2;
    /**
     * Holds the view binding, which is not read here.
     */
    final SelectDateActivity_ViewBinding activity;

    SelectDateViewClickHandler(SelectDateActivity_ViewBinding viewbinding, SelectDateActivity selectdateactivity) {
        super();
        binding2 = selectdateactivity;
        activity = viewbinding;
    }

    /**
     * Rapid repeat taps are filtered by DebouncingOnClickListener before this method runs.
     */
    public void doClick(View view) {
        binding2.onViewClicked(view);
    }
}
