/*
 * Lists priced items, each with a name, a currency-prefixed price, a count, and add and reduce
 * buttons. The count lives in each bean's number field, which WifiAddClickListener and
 * WifiReduceClickListener change directly on the bean. Both report the item's price string to
 * OnWifiCountChangeListener, plain on add and with a leading "-" on reduce. Both then rebind all
 * rows so numberText shows the new value. A null list shows no rows.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.TicketPriceBean;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The field is private, yet the click listeners still reach each item because they hold the
     * bean itself rather than an index.
     */
    private List<TicketPriceBean.WifiEggBean> items;
    OnWifiCountChangeListener listener;

    public WifiListAdapter(Context context, List<TicketPriceBean.WifiEggBean> items, OnWifiCountChangeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiViewHolder wifiViewHolder = (WifiViewHolder) holder;
        TicketPriceBean.WifiEggBean bean = items.get(position);
        wifiViewHolder.nameText.setText(bean.getName());
        wifiViewHolder.priceText.setText(PriceFormatter.format(bean.getCurrency())+bean.getWifi_price());
        // Appending "" turns the int count into text; passing the int alone would make setText
        // treat it as a string resource id.
        wifiViewHolder.numberText.setText(bean.number + "");
        wifiViewHolder.addText.setOnClickListener(new WifiAddClickListener(this,bean));
        wifiViewHolder.reduceText.setOnClickListener(new WifiReduceClickListener(this,bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new WifiViewHolder(layoutInflater.inflate(R.layout.item_wifi_list_selete, parent, false));
    }

    class WifiViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView priceText;
        TextView numberText;
        TextView reduceText, addText;

        public WifiViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            numberText = (TextView) itemView.findViewById(R.id.tv_num);
            reduceText = (TextView) itemView.findViewById(R.id.tv_reduce);
            addText = (TextView) itemView.findViewById(R.id.tv_add);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }


    public interface OnWifiCountChangeListener {
        /**
         * Receives the price string of the changed item, for example "30" after an add and "-30"
         * after a reduce.
         */
        void onClickAddOrReduce(String addOrReduce);
    }
}
