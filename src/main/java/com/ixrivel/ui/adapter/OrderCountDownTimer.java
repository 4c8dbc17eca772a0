/*
 * Runs a countdown for one unpaid order row. Each tick writes the time-to-pay text from the
 * order's timestamp field and then decrements that field. When the countdown finishes, it sets the
 * order's status to 4, hides the bottom and need-pay layouts, and shows the status text for 4. It
 * changes both the holder's views and the order object itself.
 */
package com.ixrivel.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.utils.PriceFormatter;

import java.util.Locale;

class OrderCountDownTimer extends CountDownTimer {
    final OrderAdapter adapter;
    final OrderAdapter.OrderViewHolder holder;
    final OrderInfoListBean order;

    OrderCountDownTimer(OrderAdapter adapter, long millisInFuture, long countDownInterval, OrderAdapter.OrderViewHolder holder, OrderInfoListBean order) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onFinish() {
        // Updates the order bean itself, not just the views, so later code reading this order sees
        // status 4.
        this.order.setStatus(4);
        holder.bottomLayout.setVisibility(View.GONE);
        holder.needPayLayout.setVisibility(View.GONE);
        this.holder.statusText.setText(PriceFormatter.getStatusText(adapter.context, 4));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The post-decrement formats the current value first and then lowers it by one per tick,
        // whatever the tick interval is. For example, a timestamp of 120 displays
        // formatCountdown(120) and leaves 119 for the next tick.
        holder.timeToPayText.setText(String.format(Locale.getDefault(),
                adapter.context.getString(R.string.travel_topay_time),
                adapter.formatCountdown(this.order.timestamp--)));
    }
}
