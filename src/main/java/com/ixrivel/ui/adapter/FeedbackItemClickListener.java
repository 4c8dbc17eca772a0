/*
 * Forwards a tap to the feedback adapter's listener with the row index captured at bind time. It
 * changes no selection state itself.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class FeedbackItemClickListener implements View.OnClickListener {

    final int position;
    final FeedbackAdapter adapter;

    FeedbackItemClickListener(FeedbackAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onClick(position);
    }
}
