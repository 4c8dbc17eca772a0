/*
 * Lists ticketed events. Each row shows a thumbnail, a title, a ticket count formatted from a
 * string resource and a date range built from the event's start and end dates. setItems keeps the
 * given list itself and refreshes the whole view, and a null list shows as empty. Row taps report
 * the adapter position to clickListener when one is set.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.response.Event;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreMyTicketsEventsRecyclerViewAdapter extends BaseRecyclerViewAdapter<Event> {
    private Context context;
    private ArrayList<Event> tickets;
    private OnItemClickListener clickListener;

    @Override
    public void setItems(ArrayList<Event> tickets) {
        // The caller's list is stored, not copied, so later changes to it need another notify
        // before they show.
        this.tickets = tickets;
        // notifyDataSetChanged redraws every row, since no per-item change is known.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_my_tickets_event, parent, false);
        return new MoreMyTicketsEventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreMyTicketsEventViewHolder myTicketsEventViewHolder = (MoreMyTicketsEventViewHolder) holder;
        // The Context is read from the row view on each bind, so string lookups use the context
        // the row was inflated in.
        context = holder.itemView.getContext();

        Event event = tickets.get(position);

        ImageLoader.loadThumbnail(myTicketsEventViewHolder.iv_event_icon, event.getImageUrl());
        myTicketsEventViewHolder.tv_event_title.setText(event.getTitle());

        // The ticket count is the single format argument, formatted with the device locale.
        myTicketsEventViewHolder.tv_ticket_count.setText(String.format(Locale.getDefault(), context.getString(R.string.more_my_tickets_count), event.getTicketCount()));
        myTicketsEventViewHolder.tv_event_date.setText(DateUtil.formatDateRange(context, event.getStartDate(), event.getEndDate(), 3));
    }

    @Override
    public int getItemCount() {
        // tickets is null until the first setItems call, which gives zero rows.
        return tickets != null ? tickets.size() : 0;
    }

    public class MoreMyTicketsEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_icon)
        ImageView iv_event_icon;
        @BindView(R.id.tv_event_title)
        CustomTextView tv_event_title;
        @BindView(R.id.tv_event_date)
        CustomTextView tv_event_date;
        @BindView(R.id.tv_ticket_count)
        CustomTextView tv_ticket_count;

        public MoreMyTicketsEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The position can be NO_POSITION (-1) if the row was removed before the
                        // tap is handled.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
