/*
 * Shows the nearby hotels from a successful request. It stores the list, builds a new adapter
 * wired to HotelAdapterChangeListener, attaches it to rv_hotel and recomputes the hotel price.
 */
package com.ixrivel.ui.activity.event;

import android.support.v7.widget.LinearLayoutManager;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.HotelNearbyAdapter;

import java.util.ArrayList;

class HotelNearbyCallback extends BaseCallback<ArrayList<HotelNearbyBean>> {
    final SelectEventActivity activity;

    HotelNearbyCallback(SelectEventActivity selecteventactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = selecteventactivity;
    }

    @Override
    public void onAPISuccess(ArrayList<HotelNearbyBean> arraylist)
    {
        activity.hotelList = arraylist;
        // Each response replaces the adapter and the layout manager, so the list view follows the
        // latest hotelList.
        activity.hotelAdapter = new HotelNearbyAdapter(getBaseActivity(), activity.hotelList, new HotelAdapterChangeListener(this));
        activity.rv_hotel.setLayoutManager(new LinearLayoutManager(activity));
        activity.rv_hotel.setAdapter(activity.hotelAdapter);
        activity.addHotelPrice();
    }
}
