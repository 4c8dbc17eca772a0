/*
 * Click handler for an order's pay button: it reports the row position captured at bind time with
 * action code 3 to the adapter's OrderActionListener.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    OrderPayClickListener(OrderAdapter orderAdapter, int position) {
        this.adapter = orderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.actionListener.onAction(this.position, 3);
    }
}
