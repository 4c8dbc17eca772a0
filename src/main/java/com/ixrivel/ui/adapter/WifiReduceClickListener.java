/*
 * Lowers the bound item's count by one per tap, stopping at zero. Only when it actually decrements
 * does it send the wifi price with a leading "-" to the listener and rebind all rows.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.TicketPriceBean;

class WifiReduceClickListener implements View.OnClickListener {

    final TicketPriceBean.WifiEggBean bean;
    final WifiListAdapter adapter;
    WifiReduceClickListener(WifiListAdapter adapter,TicketPriceBean.WifiEggBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.number > 0) {
            bean.number -= 1;
            adapter.listener.onClickAddOrReduce("-" + bean.getWifi_price());
            adapter.notifyDataSetChanged();
        }
    }
}
