/*
 * Ticket-link listener that opens OrderListActivity with status_filter "0" unless that screen is
 * already visible. It finishes the pay-result activity in either case, so a visible list is
 * returned to rather than opened again.
 */
package com.ixrivel.wxapi;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.my.order.OrderListActivity;

class OrderListClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    OrderListClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!OrderListActivity.visible) {
            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("status_filter", "0");
            activity.startActivity(intent);
        }

        activity.finish();
    }
}
