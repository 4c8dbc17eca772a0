/*
 * Lists poster categories as plain text rows and keeps one index, selected, as the chosen row,
 * which is drawn blue while every other row is black. A tap moves selected to that row, rebinds
 * every row so the old choice turns black, and then reports the new index to the listener.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.BusinessEventPostersTypeBean;

import java.util.List;

/**
 * Poster categories of BusinessEventPostersFragment; the chosen one is marked, a tap reports it.
 */
public class BusinessEventPostersTypeAdapter extends RecyclerView.Adapter<BusinessEventPostersTypeAdapter.Holder> {

    public interface TypeSelectListener {
        void onTypeSelected(int position);
    }

    private final Context context;
    private final List<BusinessEventPostersTypeBean> types;
    private final TypeSelectListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is blue before any tap.
     */
    private int selected;

    public BusinessEventPostersTypeAdapter(Context context, List<BusinessEventPostersTypeBean> types, TypeSelectListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(types.get(position).getName());
        holder.name.setTextColor(position == selected ? Color.BLUE : Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 chosen, tapping row 2 sets selected to 2, the full rebind
                // turns row 0 black and row 2 blue, and then onTypeSelected(2) runs. The listener
                // is called without a null check, so the constructor must get a non-null one.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onTypeSelected(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
