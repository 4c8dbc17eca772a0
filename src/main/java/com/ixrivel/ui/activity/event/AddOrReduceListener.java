package com.ixrivel.ui.activity.event;

import com.ixrivel.ui.adapter.WifiListAdapter;

/**
 * Adds the price change of a WiFi add-on to the extra price and the total.
 */
class AddOrReduceListener implements WifiListAdapter.OnWifiCountChangeListener {

    final TicketPriceCallback owner;

    AddOrReduceListener(TicketPriceCallback parent) {
        owner = parent;
    }

    @Override
    public void onClickAddOrReduce(String price) {
        // The price is added as given, so a reduction must arrive negative; for example "-30"
        // lowers both values by 30.
        owner.activity.wifiPrice += Double.parseDouble(price);
        owner.activity.addPrice(price);
    }
}
