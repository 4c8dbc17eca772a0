/*
 * Row click handler for the order list: it forwards the position captured at bind time to the
 * adapter's OnOrderClickListener.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onClick(position);
    }
}
