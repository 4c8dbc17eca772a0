/*
 * Opens the hotel detail screen for the hotel shown in an order, passing the hotel's id under the
 * "hotel_id" extra.
 */
package com.ixrivel.ui.activity.my.order;

import android.content.Intent;
import android.view.View;

import com.ixrivel.model.api.OrderDetailInfo;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;

class HotelClickListener implements View.OnClickListener {

    /**
     * Only its orderActivity is used, both as the context for the intent and to start the screen.
     */
    final OrderDetailCallback holder;
    final OrderDetailInfo.HotelInfoBean hotel;

    HotelClickListener(OrderDetailCallback holder, OrderDetailInfo.HotelInfoBean hotel) {
        this.holder = holder;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.orderActivity.getBaseContext(), HotelDetailActivity.class);
        intent.putExtra("hotel_id", hotel.getHotel_id());
        holder.orderActivity.startActivity(intent);
    }
}
