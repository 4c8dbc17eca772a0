/*
 * Lists refund requests in the platform's multiple-choice row, one CheckedTextView per ticket
 * showing the username and phone number. Tick state lives on each ticket's isCheck field and on
 * the fragment's static batchMode and allChecked flags, so the fragment and this adapter read and
 * write the same state. The "all" image passed in is refreshed from here after each tap in batch
 * mode.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.BackTicketsDealFragment;
import com.ixrivel.ui.main.features.business.bean.ReturnTicketActivityBean;

import java.util.List;

/**
 * Refund requests of one event (BackTicketsDealFragment): the holder and the phone number. In the
 * screen's batch mode a tap ticks the row and the "all" tick follows; otherwise, where requests
 * may be decided, a tap hands the row and its phone number on.
 */
public class BackTicketsAdapter extends RecyclerView.Adapter<BackTicketsAdapter.Holder> {

    public interface OnTicketClickListener {
        void onTicketClick(int position, String phone);
    }

    private final Context context;
    /**
     * Replaced by updateData without a notify call, so the caller must notify the adapter for the
     * new rows to show.
     */
    private List<ReturnTicketActivityBean.TicketListBean> tickets;
    private final ImageView allCheck;
    private final boolean dealMode;
    private final OnTicketClickListener listener;

    /**
     * dealMode decides whether taps outside batch mode reach the listener, and the listener may be
     * null.
     */
    public BackTicketsAdapter(Context context, List<ReturnTicketActivityBean.TicketListBean> tickets, ImageView allCheck, boolean dealMode, OnTicketClickListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.allCheck = allCheck;
        this.dealMode = dealMode;
        this.listener = listener;
    }

    public void updateData(List<ReturnTicketActivityBean.TicketListBean> tickets) {
        this.tickets = tickets;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ReturnTicketActivityBean.TicketListBean ticket = tickets.get(position);
        holder.text.setText(ticket.getUsername() + "  " + ticket.getPhone_number());
        // Rows show ticked only while batch mode is on, so leaving batch mode hides old ticks
        // without clearing isCheck.
        holder.text.setChecked(BackTicketsDealFragment.batchMode && ticket.isCheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BackTicketsDealFragment.batchMode) {
                    ticket.isCheck = !ticket.isCheck;
                    // all starts true and is ANDed with every ticket's isCheck. For example, ticks
                    // true, false, true give false, and the "all" image shows unticked.
                    boolean all = true;
                    for (ReturnTicketActivityBean.TicketListBean t : tickets) {
                        all &= t.isCheck;
                    }
                    BackTicketsDealFragment.allChecked = all;
                    allCheck.setImageResource(all ? R.drawable.business_tik_s : R.drawable.business_tik_uns);
                    notifyDataSetChanged();
                } else if (dealMode && listener != null) {
                    // Uses the holder's current adapter position, not the bound position, so a row
                    // moved since binding still reports where it is now.
                    listener.onTicketClick(holder.getAdapterPosition(), ticket.getPhone_number());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
