/*
 * Binds a ticket holder's sign-up fields into two-line platform rows, with no click handling on
 * any row. The list is kept by reference, and a null list shows nothing.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.TicketMessageBean;

import java.util.List;

/**
 * The sign-up answers of a ticket holder (TicketMessageDetailFragment): the field and its value.
 */
public class TicketDetailTagAdapter extends RecyclerView.Adapter<TicketDetailTagAdapter.Holder> {

    /** Rows are read only: the screen's listener has no callbacks. */
    public interface TagClickListener {
    }

    private final Context context;
    /**
     * Entries are the sign-up field beans nested in a ticket's message data.
     */
    private final List<TicketMessageBean.TicketListBean.SignUpTagsArrBean> tags;

    public TicketDetailTagAdapter(Context context, List<TicketMessageBean.TicketListBean.SignUpTagsArrBean> tags, TagClickListener listener) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TicketMessageBean.TicketListBean.SignUpTagsArrBean tag = tags.get(position);
        // The field name and its value are shown straight from the bean, unformatted.
        holder.text1.setText(tag.getField_name());
        holder.text2.setText(tag.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tags == null ? 0 : tags.size();
    }

    /**
     * text1 holds the field name and text2 the value.
     */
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
