/*
 * Shows bank cards in the platform's two-line list row, with the bank name above the card number.
 * A row tap is reported to the listener as the row's current adapter position.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.BankListbean;

import java.util.List;

/**
 * Bank card rows of BusinessBanksFragment: the bank and the card number; a tap reports the row.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Kept as given. A null list shows no rows, and the adapter has no method to replace the list
     * after construction.
     */
    private List<BankListbean.BankcardListBean> items;
    private final ItemClickListener listener;

    public BankAdapter(Context context, List<BankListbean.BankcardListBean> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final BankListbean.BankcardListBean item = items.get(position);
        holder.text1.setText(item.getBankname());
        holder.text2.setText(item.getBankcard());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes rows inert. getAdapterPosition is read at click time, so a
                // row shifted after binding still reports its present index; it can be NO_POSITION
                // (-1) while the data is changing.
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
