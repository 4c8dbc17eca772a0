/*
 * Sends debounced clicks from its bound currency view to CurrencyActivity.onViewClicked, passing
 * the view so the handler can see which option was tapped.
 */
package com.ixrivel.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as CurrencyRmbClickListener; only the view it is bound to differs.
 */
class CurrencyHkClickListener extends DebouncingOnClickListener {
    /**
     * Stored only; doClick never reads it.
     */
    final CurrencyActivity_ViewBinding binding;
    final CurrencyActivity activity;

    CurrencyHkClickListener(CurrencyActivity_ViewBinding binding, CurrencyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
