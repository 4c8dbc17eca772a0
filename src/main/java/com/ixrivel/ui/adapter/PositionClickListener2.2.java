package com.ixrivel.ui.adapter;

import android.view.View;

/**
 * Reports the position captured at creation to the listener as a details click.
 */
class PositionClickListener2 implements View.OnClickListener {
    final BusinessEventAdapter adapter;
    final int position;

    PositionClickListener2(BusinessEventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDetailsClick(this.position);
    }
}
