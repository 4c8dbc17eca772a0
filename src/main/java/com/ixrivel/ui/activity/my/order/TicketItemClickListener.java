/*
 * Opens the event detail screen when an item in a sideways-sliding list is tapped, looking up the
 * tapped item by its position in the list it was given.
 */
package com.ixrivel.ui.activity.my.order;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.List;

class TicketItemClickListener implements LateralSlidingAdapter.OnSlidingClickListener {

    final OrderDetailCallback holder;
    /**
     * Positions passed to onClick index into this list, so it must match what the adapter shows.
     */
    final List<ValueBean> list;

    TicketItemClickListener(OrderDetailCallback holder, List<ValueBean> list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(holder.orderActivity, EventDetailActivity.class);
        // A position outside the list throws IndexOutOfBoundsException.
        intent.putExtra("id", list.get(position).getId());
        holder.orderActivity.startActivity(intent);
    }
}
