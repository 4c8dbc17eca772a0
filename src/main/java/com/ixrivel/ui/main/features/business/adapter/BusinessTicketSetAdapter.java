/*
 * Shows each sign-up field as a check row whose tick mirrors the bean's isSelete flag. The adapter
 * never changes that flag; a tap only reports the row position, so the listener has to flip the
 * flag and notify the adapter before the tick is redrawn.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixrivel.ui.main.features.business.bean.BusinessTicketSetBean;

import java.util.List;

/**
 * The sign-up fields a ticket may ask for (BusinessEventTicketsFragment): ticked when chosen; a
 * tap reports the row, and the screen toggles it.
 */
public class BusinessTicketSetAdapter extends RecyclerView.Adapter<BusinessTicketSetAdapter.Holder> {

    public interface TicketToggleListener {
        void onToggle(int position);
    }

    private final Context context;
    private final List<BusinessTicketSetBean> sets;
    private final TicketToggleListener listener;

    public BusinessTicketSetAdapter(Context context, List<BusinessTicketSetBean> sets, TicketToggleListener listener) {
        this.context = context;
        this.sets = sets;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform multiple-choice layout's text1 is a CheckedTextView, which the Holder casts
        // to, so swapping in another layout needs a matching view under that id.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        BusinessTicketSetBean set = sets.get(position);
        holder.text.setText(set.getName());
        // The tick is set on every bind, so a recycled row never keeps the previous bean's checked
        // state.
        holder.text.setChecked(set.isSelete);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onToggle(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sets == null ? 0 : sets.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
