/*
 * Debounced click handler for the WeChat payment row; it passes the clicked view to
 * CreateCarOrderActivity.onBindClick, which sets payType 1 by view id.
 */
package com.ixrivel.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatPayClickListener extends DebouncingOnClickListener {
    final CreateCarOrderActivity_ViewBinding binding;
    final CreateCarOrderActivity activity;

    WechatPayClickListener(CreateCarOrderActivity_ViewBinding binding, CreateCarOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
