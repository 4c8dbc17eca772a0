/*
 * Passes a debounced tap on the select-event screen to SelectEventActivity.onBindClick, the same
 * method the agree-text listener calls, so both clicks reach one handler with their own view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventWifiClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity target;

    SelectEventWifiClickListener(SelectEventActivity_ViewBinding selectEventActivity_ViewBinding, SelectEventActivity selectEventActivity) {
        this.binding = selectEventActivity_ViewBinding;
        this.target = selectEventActivity;
    }

    @Override
    public void doClick(View onBindClick) {
        // The parameter is the clicked view, despite its name.
        this.target.onBindClick(onBindClick);
    }
}
