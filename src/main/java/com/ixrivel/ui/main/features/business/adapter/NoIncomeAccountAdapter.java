/*
 * Shows each event with pending income as a two-line row: the event title, then the currency
 * symbol that CurrencyUtil gives for the event's currency, followed by the amount. A tap passes
 * the row's current adapter position to the optional listener, and setAccounts swaps the list but
 * leaves the redraw to the caller.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.ui.main.features.business.bean.NoIncomeBean;

import java.util.List;

/**
 * The events with income not yet received (BusinessForTheFragment): the title and the pending
 * amount; a tap opens the event's pending income.
 */
public class NoIncomeAccountAdapter extends RecyclerView.Adapter<NoIncomeAccountAdapter.Holder> {

    public interface OnAccountClickListener {
        void onAccountClick(int position);
    }

    private final Context context;
    private List<NoIncomeBean.ActivityAccountListBean> accounts;
    private final OnAccountClickListener listener;

    public NoIncomeAccountAdapter(Context context, List<NoIncomeBean.ActivityAccountListBean> accounts, OnAccountClickListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    /**
     * Only the reference changes, so call a notify method afterwards; a null list gives no rows.
     */
    public void setAccounts(List<NoIncomeBean.ActivityAccountListBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        NoIncomeBean.ActivityAccountListBean account = accounts.get(position);
        holder.text1.setText(account.getTitle());
        // The symbol and the amount are joined with no space; for example, if the symbol were "$"
        // and the amount "50", the line would read $50.
        holder.text2.setText(CurrencyUtil.getSymbol(account.getActivity_currency()) + account.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays valid after rows move; a null
                // listener ignores the tap.
                if (listener != null) listener.onAccountClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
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
