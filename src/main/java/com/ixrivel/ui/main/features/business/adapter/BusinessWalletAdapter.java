/*
 * Shows wallet balance records as two-line rows. The top line is the record title and the bottom
 * line is a sign, a currency symbol from CurrencyUtil and the true amount. Taps report the row
 * position to the optional listener, and setData swaps the list without notifying.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.ui.main.features.business.bean.BusinessWalletDetailBean;

import java.util.List;

/**
 * Balance records of the wallet list: the title and the signed amount; a tap opens the record.
 */
public class BusinessWalletAdapter extends RecyclerView.Adapter<BusinessWalletAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<BusinessWalletDetailBean.BalanceListBean> items;
    private final OnItemClickListener listener;

    public BusinessWalletAdapter(Context context, List<BusinessWalletDetailBean.BalanceListBean> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces only the reference; the caller must notify the adapter before the new records
     * appear, and a null list shows no rows.
     */
    public void setData(List<BusinessWalletDetailBean.BalanceListBean> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final BusinessWalletDetailBean.BalanceListBean item = items.get(position);
        // A null or empty title falls back to the order id. In the amount line below, a null
        // operate_id gets "-" because "1001".equals(null) is false; for example, operate_id "1001"
        // with true_amount "20" gives "+", then the symbol, then "20".
        holder.text1.setText(item.getTitle() != null && !item.getTitle().isEmpty() ? item.getTitle() : item.getOrder_id());
        // operate_id 1001 is income, any other a spending
        holder.text2.setText(("1001".equals(item.getOperate_id()) ? "+" : "-") + CurrencyUtil.getSymbol(item.getCurrency()) + item.getTrue_amount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it tracks later list changes; a null
                // listener ignores the tap.
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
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
