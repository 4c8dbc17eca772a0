/*
 * Binds event list entries into the platform's two-line rows, with the title on the first line and
 * the start time, formatted through DateUtil.formatDateTime, on the second. Taps report only the
 * row position, so the receiver has to index the same list it passed in to reach the event.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;

import java.util.List;

/**
 * The business account's events (BusinessLeaveMessageFragment): the title and the start time; a tap opens its messages.
 */
public class BusinessEventAdapter extends RecyclerView.Adapter<BusinessEventAdapter.Holder> {

    public interface OnEventClickListener {
        void onEventClick(int position);
    }

    private final Context context;
    /**
     * Not final but never reassigned here; a null list shows no rows.
     */
    private List<BusinessEventListBean.TicketListBean> items;
    private final OnEventClickListener listener;

    public BusinessEventAdapter(Context context, List<BusinessEventListBean.TicketListBean> items, OnEventClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final BusinessEventListBean.TicketListBean item = items.get(position);
        holder.text1.setText(item.getTitle());
        // Formatting of the raw start time is left entirely to DateUtil; the adapter passes the
        // value as received.
        holder.text2.setText(DateUtil.formatDateTime(item.getStart_time()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when clicked, so it stays right after rows move; a null
                // listener leaves taps without effect.
                if (listener != null) listener.onEventClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * text1 and text2 are the two TextViews of android.R.layout.simple_list_item_2.
         */
        final TextView text1;
        final TextView text2;

        Holder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text2 = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
