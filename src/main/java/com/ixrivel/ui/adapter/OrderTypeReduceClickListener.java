/*
 * Reports a tap on a product's details area as onAction(-1, position) to the OrderTypeAdapter
 * listener, the counterpart of the book button's 1.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class OrderTypeReduceClickListener implements View.OnClickListener {
    final OrderTypeAdapter adapter;
    final int position;
    OrderTypeReduceClickListener(OrderTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAction(-1,position);
    }
}
