/*
 * Keeps one selected index and renders the cards in the platform's single-choice row, ticking only
 * the row whose position equals it. A tap stores the new index, redraws every row so the old tick
 * clears, then tells the listener. setSelectedPosition changes the index from outside but redraws
 * nothing by itself.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixrivel.ui.main.features.business.bean.BankListbean;

import java.util.List;

/**
 * The bank card choice of the withdrawal dialog: one row a card, the chosen one ticked; a tap
 * chooses that card.
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.Holder> {

    public interface BankSelectListener {
        void onBankSelected(int position);
    }

    private final Context context;
    private final List<BankListbean.BankcardListBean> cards;
    /**
     * An index into cards, not a card id. A value outside 0..size-1, such as -1, leaves every row
     * unticked.
     */
    private int selectedPosition;
    private final BankSelectListener listener;

    public BankCardAdapter(Context context, List<BankListbean.BankcardListBean> cards, int selectedPosition, BankSelectListener listener) {
        this.context = context;
        this.cards = cards;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        BankListbean.BankcardListBean card = cards.get(position);
        String number = card.getBankcard();
        // Shows the bank name and only the last four digits when the number is longer than four.
        // For example, "6222021234567890" shows as "7890", while "123" stays whole.
        holder.text.setText(card.getBankname() + " " + (number.length() > 4 ? number.substring(number.length() - 4) : number));
        holder.text.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time so it matches the row's current place.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) listener.onBankSelected(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
