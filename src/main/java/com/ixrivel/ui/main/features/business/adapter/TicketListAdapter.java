/*
 * Shows an event's tickets as two-line platform rows and reports taps by position. The list can be
 * swapped through setTickets, and every count and bind reads whichever list is current.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.TicketMessageBean;

import java.util.List;

/**
 * Ticket rows of an event (TicketMessageFragment): the holder and the ticket number; a tap opens the ticket.
 */
public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.Holder> {

    public interface TicketClickListener {
        void onTicketClick(int position);
    }

    private final Context context;
    /**
     * Not final so that setTickets can replace it.
     */
    private List<TicketMessageBean.TicketListBean> items;
    private final TicketClickListener listener;

    public TicketListAdapter(Context context, List<TicketMessageBean.TicketListBean> items, TicketClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces only the reference. The RecyclerView learns of the new list only when the caller
     * notifies the adapter afterwards.
     */
    public void setTickets(List<TicketMessageBean.TicketListBean> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final TicketMessageBean.TicketListBean item = items.get(position);
        holder.text1.setText(item.getUsername());
        // The ticket id is shown as given.
        holder.text2.setText(item.getTicket_id());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing. The position is read at tap time, so it
                // follows moves since binding.
                if (listener != null) listener.onTicketClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so passing null to setTickets clears the rows once the
        // adapter is notified.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text1;
        final TextView text2;

        Holder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text2 = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
