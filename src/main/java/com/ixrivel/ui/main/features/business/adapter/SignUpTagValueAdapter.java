/*
 * Lists tags read-only in two-line platform rows, each field's name above its stored input text,
 * with no click handling; the list is kept by reference.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.model.api.SignUpTags;

import java.util.List;

/**
 * The buyer's details on the order detail page: each field's name and the given value.
 */
public class SignUpTagValueAdapter extends RecyclerView.Adapter<SignUpTagValueAdapter.Holder> {
    private final Context context;
    private final List<SignUpTags> tags;

    public SignUpTagValueAdapter(Context context, List<SignUpTags> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The value is the tag's inputMessage, the same field the form rows write as the user
        // types, shown unformatted. A null value leaves the second line blank.
        holder.name.setText(tags.get(position).getName());
        holder.value.setText(tags.get(position).inputMessage);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tags == null ? 0 : tags.size();
    }

    /**
     * Keeps text1 for the name and text2 for the value.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
