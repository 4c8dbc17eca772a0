/*
 * Lists events that have refund requests as two-line platform rows, title above a formatted start
 * time, and reports taps by position. The list can be swapped through setData.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.ui.main.features.business.bean.BackEventTicketsBean;

import java.util.List;

/**
 * Events with refund requests (BaseTicketsFragment): the title and the start time; a tap opens the requests.
 */
public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Not final so that setData can replace it.
     */
    private List<BackEventTicketsBean.ReturnActivityListBean> items;
    private final OnItemClickListener listener;

    public TicketsAdapter(Context context, List<BackEventTicketsBean.ReturnActivityListBean> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces only the reference; the caller notifies the adapter afterwards to redraw.
     */
    public void setData(List<BackEventTicketsBean.ReturnActivityListBean> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final BackEventTicketsBean.ReturnActivityListBean item = items.get(position);
        holder.text1.setText(item.getTitle());
        // The raw start time goes through DateUtil.formatDateTime before it is shown.
        holder.text2.setText(DateUtil.formatDateTime(item.getStart_time()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing. The position is read at tap time, so it
                // follows moves since binding.
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
