/*
 * A debounced click handler that forwards the clicked view to the currency activity's
 * onViewClicked method, which handles the click. The binding field is kept but not used.
 */
package com.ixrivel.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrencyRmbClickListener extends DebouncingOnClickListener {
    final CurrencyActivity_ViewBinding binding;
    final CurrencyActivity activity;

    CurrencyRmbClickListener(CurrencyActivity_ViewBinding binding, CurrencyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
