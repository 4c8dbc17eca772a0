/*
 * Adds one to the bound item's count on each tap and sends that item's wifi price string unchanged
 * to the adapter's listener. It then rebinds every row to show the new count.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.TicketPriceBean;

class WifiAddClickListener implements View.OnClickListener {

    final TicketPriceBean.WifiEggBean bean;
    final WifiListAdapter adapter;

    WifiAddClickListener(WifiListAdapter adapter, TicketPriceBean.WifiEggBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        bean.number += 1;
        adapter.listener.onClickAddOrReduce(bean.getWifi_price());
        adapter.notifyDataSetChanged();
    }
}
