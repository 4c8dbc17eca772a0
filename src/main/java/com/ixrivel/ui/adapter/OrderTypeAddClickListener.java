/*
 * Reports a tap on a product's book button as onAction(1, position) to the OrderTypeAdapter
 * listener; the 1 separates it from the details tap's -1.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class OrderTypeAddClickListener implements View.OnClickListener {
    final OrderTypeAdapter adapter;
    final int position;
    OrderTypeAddClickListener(OrderTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAction(1,position);
    }
}
