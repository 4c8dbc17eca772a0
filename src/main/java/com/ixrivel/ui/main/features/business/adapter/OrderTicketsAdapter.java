/*
 * Binds a list of order tickets into a RecyclerView, one two-line platform row per ticket, and
 * forwards each tap to the listener given at construction. The list is kept by reference, so
 * changes the caller makes to it show only after the adapter is notified.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.TicketsListBean;

import java.util.List;

/**
 * Ticket rows of one order: the event's title and start time; a tap reports the position.
 */
public class OrderTicketsAdapter extends RecyclerView.Adapter<OrderTicketsAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<TicketsListBean.TicketListBean> tickets;
    private final OnItemClickListener listener;

    public OrderTicketsAdapter(Context context, List<TicketsListBean.TicketListBean> tickets, OnItemClickListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform two-line row; the Holder looks up its text1 and text2 views once, when
        // the row is created.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TicketsListBean.TicketListBean ticket = tickets.get(position);
        holder.title.setText(ticket.getTitle());
        // The start time is shown exactly as received, with no date formatting.
        holder.time.setText(ticket.getStart_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time instead of capturing the bound position,
                // so a row that moved since binding reports where it is now. While a removal is
                // pending this can be RecyclerView.NO_POSITION (-1).
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return tickets == null ? 0 : tickets.size();
    }

    /**
     * Caches the two text views so that each bind skips the findViewById lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            time = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
