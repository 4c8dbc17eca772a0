/*
 * Lists the events the user holds tickets for, one row per event with an icon, the event name, a
 * ticket count and a date range. setItems swaps in a new list and redraws every row. Each row is
 * inflated from view_more_my_tickets_event, and its holder binds the four views and reports taps
 * to clickListener as adapter positions. The context used for string lookups is taken from the row
 * being bound.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreMyTicketsEventsRecyclerViewAdapter extends BaseRecyclerAdapter<PublicEvents> {

    private ArrayList<PublicEvents> events;
    private OnItemClickListener clickListener;
    private Context context;

    @Override
    public void setItems(ArrayList<PublicEvents> items) {
        // The caller's list is kept by reference, and notifyDataSetChanged makes every visible row
        // rebind from it.
        this.events = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_more_my_tickets_event, parent, false);
        return new MoreMyTicketsEventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MoreMyTicketsEventViewHolder eventViewHolder = (MoreMyTicketsEventViewHolder) holder;
        // Refreshed from the row on every bind because the string lookups below need a context.
        context = holder.itemView.getContext();
        PublicEvents Data = events.get(position);

        ImageLoader.loadIcon(eventViewHolder.iv_event_icon, Data.getSquare_image_url());
        eventViewHolder.tv_event_title.setText(Data.getName());
        // The more_my_tickets_count resource is a format pattern, filled with the ticket code
        // count using the device's default locale.
        eventViewHolder.tv_ticket_count.setText(String.format(Locale.getDefault(),context.getString(R.string
                .more_my_tickets_count),Data.getUser_ticket_code_count()));
         // DateUtil builds the range text from the start and end times with mode 3, the same mode
         // the organizer adapters pass.
         eventViewHolder.tv_event_date.setText(DateUtil.formatDateRange(context,Data.getStart_datetime()
         ,Data.getEnd_datetime(),3));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class MoreMyTicketsEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_icon)
        ImageView iv_event_icon;
        @BindView(R.id.tv_event_title)
        SourceSansTextView tv_event_title;
        @BindView(R.id.tv_event_date)
        SourceSansTextView tv_event_date;
        @BindView(R.id.tv_ticket_count)
        SourceSansTextView tv_ticket_count;

        public MoreMyTicketsEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition gives the row's current index, so a tap after the
                        // list shifts reports the new index. It is NO_POSITION (-1) while a layout
                        // update is still pending.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
