/*
 * Shows a read-only list of TicketPriceDetalBean lines, each a name and a quantity written as "x"
 * plus the number, for example "x2". Rows have no click handling. The private list given to the
 * constructor is kept by reference, and no method here replaces it.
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

public class HotelDetailAdapter extends RecyclerView.Adapter {

    Context context;
    private List<TicketPriceDetalBean> beans;

    public HotelDetailAdapter(Context context, List<TicketPriceDetalBean> beans) {
        this.context = context;
        this.beans = beans;
    }


    @Override
    public int getItemCount() {
        // A null list shows no lines.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotelDetailHolder tabHolder = (HotelDetailHolder) holder;
        TicketPriceDetalBean bean = beans.get(position);
        tabHolder.nameView.setText(bean.name);
        // Concatenation yields a String, so the CharSequence overload of setText is used whatever
        // the type of number.
        tabHolder.numberView.setText("x"+bean.number);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotelDetailHolder tabHolder = new HotelDetailHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_hotel_list_detail, parent, false));
        return tabHolder;
    }

    class HotelDetailHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView numberView;

        public HotelDetailHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);

        }
    }

}
