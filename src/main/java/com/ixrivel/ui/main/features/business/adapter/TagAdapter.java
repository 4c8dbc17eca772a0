/*
 * Renders tags as single-line platform rows and paints each row from the tag's isSelete flag, so
 * selection lives in the data and the adapter only reflects it. Taps are only reported: nothing
 * here changes isSelete, so a row's look changes only once the flag is changed and the row is
 * rebound.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.BusinessAddTagBean;

import java.util.List;

/**
 * Tag cells of BusinessAddTagFragment: the name, marked when selected; a tap reports the position.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<BusinessAddTagBean> tags;
    private final ItemClickListener listener;

    public TagAdapter(Context context, List<BusinessAddTagBean> tags, ItemClickListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain one-line platform row; its only view, text1, holds the name.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        BusinessAddTagBean tag = tags.get(position);
        holder.name.setText(tag.name);
        // Text colour and background are both set in both branches on every bind, because recycled
        // rows would otherwise keep an earlier tag's selected look.
        holder.name.setTextColor(tag.isSelete ? Color.WHITE : Color.BLACK);
        // A selected row gets an opaque fill (alpha FF) with white text; any other row gets a
        // transparent background with black text.
        holder.itemView.setBackgroundColor(tag.isSelete ? 0xFF2196F3 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after rows move.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
