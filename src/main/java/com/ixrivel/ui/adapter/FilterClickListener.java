/*
 * Reports action code 1, with the row position captured at bind time, to the OrderAdapter's
 * actionListener when its view is clicked.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    FilterClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onAction(this.position, 1);
    }
}
