/*
 * Starts booking for the tapped room: row index i is looked up in the activity's typeList as it
 * stands when the tap happens.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.ui.adapter.DetailAdapter;

class RoomTypeClickHandler implements DetailAdapter.RoomTypeClickListener {
    final HotelRoomDetailsCallback outer;

    RoomTypeClickHandler(HotelRoomDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(int i) {
        outer.activity.startBooking(outer.activity.typeList.get(i));
    }
}
