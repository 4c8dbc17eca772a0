/*
 * Delivers a debounced tap to the activity's onBindClick, passing on the tapped view.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectEventTime2ClickListener extends DebouncingOnClickListener {
    final SelectEventActivity_ViewBinding binding;
    final SelectEventActivity target;

    SelectEventTime2ClickListener(SelectEventActivity_ViewBinding selectEventActivity_ViewBinding, SelectEventActivity selectEventActivity) {
        this.binding = selectEventActivity_ViewBinding;
        this.target = selectEventActivity;
    }

    /**
     * The parameter named onBindClick is just the tapped view, handed on as it is to target, the
     * activity.
     */
    @Override
    public void doClick(View onBindClick) {
        this.target.onBindClick(onBindClick);
    }
}
