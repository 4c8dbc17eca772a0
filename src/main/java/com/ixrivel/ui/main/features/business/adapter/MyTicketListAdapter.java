/*
 * Shows the user's tickets as two-line rows, with the event title above its start time, and
 * reports the tapped row's current adapter position to the listener. Replacing the list changes
 * only the reference, so nothing is redrawn until the caller notifies the adapter.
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
 * The user's tickets (MoreMyTicketsFragment): each row the event's title and start; a tap reports
 * the row. setTickets swaps in the list a refresh brought.
 */
public class MyTicketListAdapter extends RecyclerView.Adapter<MyTicketListAdapter.Holder> {

    public interface TicketClickListener {
        void onTicketClick(int position);
    }

    private final Context context;
    private List<TicketsListBean.TicketListBean> tickets;
    private final TicketClickListener listener;

    public MyTicketListAdapter(Context context, List<TicketsListBean.TicketListBean> tickets, TicketClickListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    /**
     * A null list here makes getItemCount return 0 rather than failing.
     */
    public void setTickets(List<TicketsListBean.TicketListBean> tickets) {
        this.tickets = tickets;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TicketsListBean.TicketListBean ticket = tickets.get(position);
        holder.title.setText(ticket.getTitle());
        holder.time.setText(ticket.getStart_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check guards this listener, unlike the other row adapters here, so a
                // non-null one must be passed. The position is read at click time, so it matches
                // the row after list changes.
                listener.onTicketClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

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
