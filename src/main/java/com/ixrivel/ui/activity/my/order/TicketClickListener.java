/*
 * Opens the event detail screen for the ticket in an order, passing the ticket's activities id
 * under the "id" extra.
 */
package com.ixrivel.ui.activity.my.order;

import android.content.Intent;
import android.view.View;

import com.ixrivel.model.api.OrderDetailInfo;
import com.ixrivel.ui.activity.event.EventDetailActivity;

class TicketClickListener implements View.OnClickListener {

    /**
     * Only its orderActivity is used, as the intent's base context and to start the screen.
     */
    final OrderDetailCallback holder;
    final OrderDetailInfo.TicketInfoBean ticket;

    TicketClickListener(OrderDetailCallback holder, OrderDetailInfo.TicketInfoBean ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        // The base context of the order activity, not the activity itself, is used to build the
        // intent.
        Intent intent = new Intent(holder.orderActivity.getBaseContext(), EventDetailActivity.class);
        intent.putExtra("id", ticket.getActivities_id());
        holder.orderActivity.startActivity(intent);
    }
}
