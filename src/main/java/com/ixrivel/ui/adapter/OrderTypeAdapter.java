/*
 * Lists booking products (Types) with name, advance-booking text and sale price, plus a
 * struck-through web price when the sale price is lower. Each row has a book button and a details
 * area, and both report to one OnTypeActionListener.onAction, told apart by its first argument.
 * OrderTypeAddClickListener sends 1 for the book button and OrderTypeReduceClickListener sends -1
 * for the details layout, each with the row position. setItems swaps the list without calling
 * notifyDataSetChanged, so the adapter must be notified separately for rows to update.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.Types;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class OrderTypeAdapter extends RecyclerView.Adapter {


    Context context;
    
    /**
     * Held by reference; null shows no rows.
     */
    List<Types> items;

    OnTypeActionListener listener;


    public OrderTypeAdapter(Context context,List<Types> beans, OnTypeActionListener listener) {
        this.context = context;
        this.items = beans;
        this.listener = listener;
    }
    

    public void setItems(List<Types> beans){
        // Visible rows keep their old data until the adapter is notified of the change.
        this.items = beans;
    }
    
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderTypeHolder typeHolder = (OrderTypeHolder) holder;

        Types bean = items.get(position);
        typeHolder .nameView.setText(bean.getProduct_name());
        typeHolder.dateView.setText(bean.getAdvance_booking());
        typeHolder.priceView.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency())+PriceFormatter.formatPrice(bean.getSale_price()));

        // Sale "80" with web "100" shows the struck-through 100; a null or unparsable price makes
        // parseDouble throw during binding.
        if(Double.parseDouble(bean.getSale_price())<Double.parseDouble(bean.getWeb_price())){
            typeHolder.webPriceView.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency())+PriceFormatter.formatPrice(bean.getWeb_price()));
        }
        else{
            typeHolder.webPriceView.setText("");
        }
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on on the
        // next line.
        typeHolder.webPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //Strike
        typeHolder.webPriceView.getPaint().setAntiAlias(true);


        typeHolder.toView.setText(context.getString(R.string.new_book_now));
        typeHolder.downView.setText(context.getString(R.string.new_booking_details));


        // Both listeners carry the position from this bind.
        typeHolder .toView.setOnClickListener(new OrderTypeAddClickListener(this, position));
        typeHolder .downLayout.setOnClickListener(new OrderTypeReduceClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderTypeHolder typeHolder = new OrderTypeHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_business_event_with_detail, parent, false));
        return typeHolder;
    }

    class OrderTypeHolder extends RecyclerView.ViewHolder {
        TextView toView;
        TextView downView;
        TextView dateView;
        TextView priceView;
        TextView nameView;
        TextView webPriceView;


        LinearLayout downLayout;
        public OrderTypeHolder(View itemView) {
            super(itemView);
            toView = (TextView)itemView.findViewById(R.id.tv_to);
            downView = (TextView)itemView.findViewById(R.id.tv_down);
            dateView=(TextView)itemView.findViewById(R.id.tv_date);
            priceView=(TextView)itemView.findViewById(R.id.tv_price);
            nameView=(TextView)itemView.findViewById(R.id.tv_name);
            webPriceView=(TextView)itemView.findViewById(R.id.tv_price_web);
            downLayout=(LinearLayout)itemView.findViewById(R.id.ll_down);
        }
    }

    public interface OnTypeActionListener {

        /**
         * head is 1 for the book button and -1 for the details area; position is the bound row
         * index.
         */
        void onAction(int head, int position);
    }
}
