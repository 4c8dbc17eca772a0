/*
 * Shows events as two-line rows, with the title above the start time, and hands a tapped row's
 * current adapter position to the listener, which looks the event up itself. setData can swap the
 * list, and the caller then has to notify the adapter before the rows are redrawn.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;

import java.util.List;

/**
 * Event rows of BusinessEventPageFragment: title and start time; a tap reports the row position.
 */
public class BusinessEventTicketAdapter extends RecyclerView.Adapter<BusinessEventTicketAdapter.Holder> {

    public interface OnTicketClickListener {
        void onTicketClick(int position);
    }

    private final Context context;
    private final String filter;
    private List<BusinessEventListBean.TicketListBean> tickets;
    private final OnTicketClickListener listener;

    public BusinessEventTicketAdapter(Context context, String filter, List<BusinessEventListBean.TicketListBean> tickets,
                                      OnTicketClickListener listener) {
        this.context = context;
        this.filter = filter;
        this.tickets = tickets;
        this.listener = listener;
    }

    /**
     * Only replaces the reference, so RecyclerView keeps the old rows until the caller sends a
     * notify call; a null list makes the count 0.
     */
    public void setData(List<BusinessEventListBean.TicketListBean> tickets) {
        this.tickets = tickets;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        BusinessEventListBean.TicketListBean ticket = tickets.get(position);
        holder.title.setText(ticket.getTitle());
        holder.time.setText(ticket.getStart_time());
        // The position is read at click time through getAdapterPosition rather than taken from the
        // bound position, so it still matches the row after items are inserted or removed above
        // it; with a null listener the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTicketClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or setData, shows an empty list instead of
        // failing.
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
