/*
 * Click handler for a whole order card: it reports the row position captured at bind time with
 * action code 0 to the adapter's OrderActionListener.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    OrderItemClickListener(OrderAdapter orderAdapter, int position) {
        this.adapter = orderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onAction(this.position, 0);
    }
}
