/*
 * Lists the user's ticket history in one Object list that mixes two record kinds: purchase
 * transactions and ticket transfers. onBindViewHolder picks the kind with instanceof and fills the
 * same four views differently for each. A purchase shows its order number, price and event name. A
 * transfer hides the price and names the other user. The context, recycler view and tap listener
 * come in through the constructor, and setItems replaces the list and redraws it.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.response.TicketTransactionsList;
import com.ixrivel.model.api.response.TicketTransferRecords;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MoreMyTicketsHistoryRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {
    RecyclerView recyclerView;
    /**
     * Starts empty, so getItemCount returns 0 before the first setItems.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;

    public MoreMyTicketsHistoryRecyclerViewAdapter(Context context, RecyclerView recyclerView,
                                                   OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.clickListener = listener;
    }


    @Override
    public void setItems(ArrayList<Object> items) {
        // Replaces the list reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_more_my_tickets_history, parent, false);
        return new MoreMyTicketsHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MoreMyTicketsHistoryViewHolder historyViewHolder = (MoreMyTicketsHistoryViewHolder) holder;
        Object object = items.get(position);
        Date date;
        // For a purchase, the created_at string is parsed into a Date and shown with the pattern
        // dd MMM yyyy: a two-digit day, a short month name and a four-digit year.
        if (object instanceof TicketTransactionsList.Transacations) {
            TicketTransactionsList.Transacations data = (TicketTransactionsList.Transacations) object;
            date = DateUtil.parseDate(data.getCreated_at());
            historyViewHolder.tv_date.setText(DateUtil.formatDate(date, "dd MMM yyyy"));

            // The ticket_history_order_number pattern is filled with the transaction's
            // event_transaction_id.
            historyViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_order_number),
                    data.getEvent_transaction_id()));
            historyViewHolder.tv_price.setText(String.format(Locale.getDefault(), context.getString(R.string.get_ticket_price_hkd), data.getTotal_price()));
            // Set back to VISIBLE because a recycled holder may last have shown a transfer, which
            // hides the price.
            historyViewHolder.tv_price.setVisibility(View.VISIBLE);


            historyViewHolder.tv_event_title.setText(data.getEvent().getName());
        } else if (object instanceof TicketTransferRecords.TransferRecord) {
            TicketTransferRecords.TransferRecord data = (TicketTransferRecords.TransferRecord) object;
            // Transfer dates come from the nested transfer record, not from the outer
            // TransferRecord.
            date = DateUtil.parseDate(data.getEvent_ticket_transfer_record().getCreated_at());
            historyViewHolder.tv_date.setText(DateUtil.formatDate(date, "dd MMM yyyy"));
            // GONE rather than INVISIBLE, so the price view takes no space in transfer rows.
            historyViewHolder.tv_price.setVisibility(View.GONE);
            historyViewHolder.tv_event_title.setText(data.getEvent().getName());
            // The direction picks the wording. A received ticket names the sender by display name,
            // and a sent ticket names the recipient by nickname.
            if (data.isTransferredToMe()) {
                historyViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_received), data.getEvent_ticket_transfer_record().getCreated_by().getDisplay_name()));
            } else {
                historyViewHolder.tv_title.setText(String.format(Locale.getDefault(), context.getString(R.string.ticket_history_delivered), data.getEvent_ticket_transfer_record().getTarget_user().getNickname()));
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MoreMyTicketsHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        SourceSansTextView tv_date;
        @BindView(R.id.tv_title)
        SourceSansTextView tv_title;
        @BindView(R.id.tv_price)
        SourceSansTextView tv_price;
        @BindView(R.id.tv_event_title)
        SourceSansTextView tv_event_title;

        public MoreMyTicketsHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition returns the row's current index, which is -1 if the
                        // row is no longer in the adapter when the tap arrives.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
