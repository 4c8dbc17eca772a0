/*
 * Forwards a tap to the LateralSlidingAdapter's listener with the position captured when this
 * listener was created.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class LateralSlidingClickListener implements View.OnClickListener {
    final LateralSlidingAdapter adapter;
    final int position;
    LateralSlidingClickListener(LateralSlidingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
