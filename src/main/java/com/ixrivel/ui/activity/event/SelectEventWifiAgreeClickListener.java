/*
 * Forwards a debounced click to SelectEventActivity.onBindClick, giving it the clicked view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventWifiAgreeClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity target;

    SelectEventWifiAgreeClickListener(SelectEventActivity_ViewBinding selectEventActivity_ViewBinding, SelectEventActivity selectEventActivity) {
        this.binding = selectEventActivity_ViewBinding;
        this.target = selectEventActivity;
    }

    /**
     * The parameter called onBindClick is the clicked view; it reaches target, the activity,
     * unchanged, and only for taps past the debouncing.
     */
    @Override
    public void doClick(View onBindClick) {
        this.target.onBindClick(onBindClick);
    }
}
