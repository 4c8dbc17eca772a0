/*
 * Lists price detail lines from TicketPriceDetalBean items, each showing a name, an "x" quantity
 * and a computed total with a currency symbol in front. Numeric fields arrive as strings and are
 * parsed on every bind. setDetails swaps the list and rebinds all rows.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.TicketPriceDetalBean;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class TotalPriceDetailAdapter extends RecyclerView.Adapter {

    private List<TicketPriceDetalBean> details;

    Context context;

    public TotalPriceDetailAdapter(Context context, List<TicketPriceDetalBean> items) {
        this.context = context;
        this.details = items;
    }

    public void setDetails(List<TicketPriceDetalBean> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (details == null) {
            return 0;
        } else {
            return details.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceDetailViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_total_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceDetailViewHolder viewHolder = (PriceDetailViewHolder) holder;
        TicketPriceDetalBean item = details.get(position);
        viewHolder.nameText.setText(item.name);
        // number is shown exactly as given, for example "x2".
        viewHolder.numberText.setText("x"+item.number);

        // Type 2 totals number times price, and every other type also multiplies by day. With
        // number "2", price "150" and day "3", type 2 gives 300.0 and other types give 900.0, and
        // that string form goes to formatPrice.
        if (item.type == 2) {
            // number and price, and day for every type but 2, must be non-null numeric strings, or
            // Double.parseDouble throws.
            Double price = Double.parseDouble(item.number) * Double.parseDouble(item.price);
            viewHolder.priceText.setText(PriceFormatter.getCurrencySymbol(item.currency) + PriceFormatter.formatPrice(price + ""));
        } else {
            Double price = Double.parseDouble(item.number) * Double.parseDouble(item.price) * Double.parseDouble(item.day);
            viewHolder.priceText.setText(PriceFormatter.getCurrencySymbol(item.currency) + PriceFormatter.formatPrice(price + ""));
        }
        // Type 3 hides the quantity, but its total still uses the day factor, since only type 2
        // skips it.
        if (item.type == 3) {
            viewHolder.numberText.setVisibility(View.GONE);
        } else {
            viewHolder.numberText.setVisibility(View.VISIBLE);
        }
    }

    class PriceDetailViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView numberText;
        TextView priceText;

        public PriceDetailViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

}
