/*
 * Shows a history list in which each row is either a ticket order or a ticket transfer, and both
 * kinds use one row layout. setItems replaces the list and redraws everything. onBindViewHolder
 * chooses the row's content by the item's runtime class. The holder reports taps to the listener
 * with its adapter position.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.model.api.response.TicketHistory;
import com.evrarix.model.api.response.TransferHistory;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MoreMyTicketsHistoryRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {
    /**
     * Elements are typed Object, and onBindViewHolder draws only TicketHistory.TicketHistoryItem
     * and TransferHistory.TransferHistoryItem entries.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    RecyclerView recyclerView;

    public MoreMyTicketsHistoryRecyclerViewAdapter(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void setItems(ArrayList<Object> newDataList) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list show
        // after the next notify. notifyDataSetChanged redraws every row.
        this.items = newDataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_more_my_tickets_history, parent, false);
        return new MoreMyTicketsHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MoreMyTicketsHistoryViewHolder reviewsViewHolder = (MoreMyTicketsHistoryViewHolder) holder;
        Object item = items.get(position);

        // Order rows put the order number in the title and show the price. Transfer rows hide the
        // price and describe which way the ticket went.
        if (item instanceof TicketHistory.TicketHistoryItem) {
            TicketHistory.TicketHistoryItem ticketHistoryItem = (TicketHistory.TicketHistoryItem) item;

            Date date = DateUtil.parseDate(ticketHistoryItem.getDate());
            reviewsViewHolder.tv_date.setText(DateUtil.formatDate(date, "dd MMM yyyy"));
            reviewsViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_order_number), ticketHistoryItem.getOrderNumber()));
            reviewsViewHolder.tv_price.setText(String.format(Locale.getDefault(), context.getString(R.string.get_ticket_price_hkd), ticketHistoryItem.getPrice()));
            // Set back to VISIBLE on every order row because a recycled holder may come from a
            // transfer row that set it GONE.
            reviewsViewHolder.tv_price.setVisibility(View.VISIBLE);
            reviewsViewHolder.tv_event_title.setText(ticketHistoryItem.getEvent().getTitle());
        } else if (item instanceof TransferHistory.TransferHistoryItem) {
            TransferHistory.TransferHistoryItem transferHistoryItem = (TransferHistory.TransferHistoryItem) item;

            Date date = DateUtil.parseDate(transferHistoryItem.getTicket().getDate());
            reviewsViewHolder.tv_date.setText(DateUtil.formatDate(date, "dd MMM yyyy"));
            // GONE rather than INVISIBLE, so the price takes no space in transfer rows.
            reviewsViewHolder.tv_price.setVisibility(View.GONE);
            reviewsViewHolder.tv_event_title.setText(transferHistoryItem.getEvent().getTitle());

            // A received ticket names the sender from getFrom, and a delivered one names the
            // recipient from getTo. Each name is formatted into its own string resource.
            if (transferHistoryItem.isReceived()) {
                reviewsViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_received), transferHistoryItem.getTicket().getFrom().getName()));
            } else {
                reviewsViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_delivered), transferHistoryItem.getTicket().getTo().getName()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner (non-static) class, so the click handler can read the adapter's listener field.
     */
    public class MoreMyTicketsHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        CustomTextView tv_date;
        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_price)
        CustomTextView tv_price;
        @BindView(R.id.tv_event_title)
        CustomTextView tv_event_title;

        public MoreMyTicketsHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition gives the row's position at tap time, so a click made
                        // after earlier rows are inserted or removed still maps to the current
                        // item.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
