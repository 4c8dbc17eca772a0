/*
 * RecyclerView adapter listing price detail lines. Each row shows a bean's name and its count
 * prefixed with "x"; a null list gives no rows.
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

import java.util.List;

public class TicketPriceDetailAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Held as given, with no copy or setter, so changes to the same list appear only after the
     * owner notifies the adapter.
     */
    private List<TicketPriceDetalBean> priceList;

    public TicketPriceDetailAdapter(Context context, List<TicketPriceDetalBean> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public int getItemCount() {
        return priceList != null ? priceList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketPriceViewHolder priceViewHolder = (TicketPriceViewHolder) holder;
        TicketPriceDetalBean bean = priceList.get(position);
        priceViewHolder.nameText.setText(bean.name);
        // Concatenation builds the label, so a number of 3 shows as "x3".
        priceViewHolder.numberText.setText("x" + bean.number);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_hotel_list_detail layout, inflated without attaching so RecyclerView
        // can add it itself.
        return new TicketPriceViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_hotel_list_detail, parent, false));
    }

    class TicketPriceViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, numberText;

        public TicketPriceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }

}
