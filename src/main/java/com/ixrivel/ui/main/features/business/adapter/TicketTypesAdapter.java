/*
 * Binds ticket types into item_business_ticket_type rows showing name and price. Two kinds of tap
 * are reported through one callback and told apart by the action code. The list can be swapped
 * through setData, and every count and bind reads whichever list is current.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.model.api.response.Types;

import java.util.List;

/**
 * The ticket types of the chosen tab on the business event detail. Book reports action 1, a tap on
 * the ticket's text reports action -1 (its details), each with the row position.
 */
public class TicketTypesAdapter extends RecyclerView.Adapter<TicketTypesAdapter.Holder> {

    public interface OnTicketTypeClickListener {
        void onTicketTypeClick(int action, int position);
    }

    private final Context context;
    private List<Types> types;
    private final OnTicketTypeClickListener listener;

    public TicketTypesAdapter(Context context, List<Types> types, OnTicketTypeClickListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    /**
     * Replaces only the reference. The caller must notify the adapter for the rows to change, and
     * a null list then shows no rows.
     */
    public void setData(List<Types> types) {
        this.types = types;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_business_ticket_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Types type = types.get(position);
        holder.name.setText(type.getProduct_name());
        // The price text is the symbol from CurrencyUtil.getSymbol joined directly to the sale
        // price string. For example, a symbol "$" and a price "12.00" give "$12.00", with no space
        // and no number formatting.
        holder.price.setText(CurrencyUtil.getSymbol(type.getCurrency()) + type.getSale_price());
        holder.book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 marks the book button. The position is read at tap time.
                listener.onTicketTypeClick(1, holder.getAdapterPosition());
            }
        });
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action -1 marks the info area. This code is separate from the position argument,
                // which can itself be -1 (NO_POSITION) while a removal is pending.
                listener.onTicketTypeClick(-1, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Held as a plain View because the whole info container takes the click, not one text.
         */
        final View info;
        final TextView name;
        final TextView price;
        final TextView book;

        Holder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.ll_ticket_info);
            name = (TextView) itemView.findViewById(R.id.tv_ticket_name);
            price = (TextView) itemView.findViewById(R.id.tv_ticket_price);
            book = (TextView) itemView.findViewById(R.id.tv_ticket_book);
        }
    }
}
