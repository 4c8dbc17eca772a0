/*
 * Shows a single-choice list whose ticked state comes from each tag's own data, not from the
 * adapter, which keeps no selection of its own. Rebinding after the tags change is what redraws
 * the ticks.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixrivel.model.api.SignUpTags;

import java.util.List;

/**
 * The refund reasons of ApplyTicketsFragment: one row a reason (its fieldName), ticked when its
 * seleteId is "1"; a tap reports the row, and the screen moves the tick.
 */
public class SignUpTagAdapter extends RecyclerView.Adapter<SignUpTagAdapter.Holder> {

    public interface OnTagSelectListener {
        void onTagSelect(int position);
    }

    private final Context context;
    private final List<SignUpTags> tags;
    private final OnTagSelectListener listener;

    public SignUpTagAdapter(Context context, List<SignUpTags> tags, OnTagSelectListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_single_choice supplies a CheckedTextView as text1, which is why the
        // Holder can cast it.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SignUpTags tag = tags.get(position);
        holder.text.setText(tag.fieldName);
        // Only the exact string "1" ticks a row; null, empty or any other value leaves it
        // unticked. The state is set on every bind because recycled views keep the previous row's
        // check.
        holder.text.setChecked("1".equals(tag.seleteId));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing. The position is read at tap time, so it
                // follows moves made since binding.
                if (listener != null) listener.onTagSelect(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tags == null ? 0 : tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
