/*
 * Draws ticket tabs as single-line platform rows and remembers which one was tapped in the
 * adapter's own selected field. Each tab's label comes from the first entry of its types list.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.model.api.TicketTypes;

import java.util.List;

/**
 * The ticket tabs of the business event detail: the name of each tab's first package; the chosen
 * tab is marked, a tap reports it.
 */
public class TicketTabAdapter extends RecyclerView.Adapter<TicketTabAdapter.Holder> {

    public interface OnTicketTabClickListener {
        void onTicketTabSelected(int position);
    }

    private final Context context;
    private final List<TicketTypes> tabs;
    private final OnTicketTabClickListener listener;
    /**
     * The position drawn as chosen. It starts at 0, so the first tab is marked before any tap.
     */
    private int selected;

    public TicketTabAdapter(Context context, List<TicketTypes> tabs, OnTicketTabClickListener listener) {
        this.context = context;
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TicketTypes tab = tabs.get(position);
        // A tab with a null or empty types list shows an empty label instead of failing on get(0).
        holder.name.setText(tab.getTypes() == null || tab.getTypes().isEmpty() ? "" : tab.getTypes().get(0).getTop_types_name());
        // The colour is set in both branches on every bind, so a recycled row does not keep an old
        // mark.
        holder.name.setTextColor(position == selected ? Color.BLUE : Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped position before reporting it, so the next rebind draws that
                // tab as chosen.
                selected = holder.getAdapterPosition();
                listener.onTicketTabSelected(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return tabs == null ? 0 : tabs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
