/*
 * Sends taps on the city detail food section to CityDetailActivity.onViewClick. Debouncing stops a
 * quick double tap from firing twice.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityDetailDeliciousClickListener extends DebouncingOnClickListener {
    final CityDetailActivity_ViewBinding binding;

    final CityDetailActivity activity;

    CityDetailDeliciousClickListener(CityDetailActivity_ViewBinding binding, CityDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        // Hands over the tapped view so onViewClick can tell this section from the other buttons.
        activity.onViewClick(view);
    }
}
