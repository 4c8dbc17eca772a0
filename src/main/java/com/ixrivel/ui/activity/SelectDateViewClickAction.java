/*
 * Debounced click listener that hands each clicked view to SelectDateActivity.onViewClicked.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectDateViewClickAction extends DebouncingOnClickListener {
    final SelectDateActivity binding2;
    /**
     * The binding object is stored here but never read.
     */
    final SelectDateActivity_ViewBinding activity;

    SelectDateViewClickAction(SelectDateActivity_ViewBinding viewbinding, SelectDateActivity selectdateactivity) {
        super();
        binding2 = selectdateactivity;
        activity = viewbinding;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so a burst of taps
     * reaches onViewClicked once.
     */
    public void doClick(View view) {
        binding2.onViewClicked(view);
    }
}
