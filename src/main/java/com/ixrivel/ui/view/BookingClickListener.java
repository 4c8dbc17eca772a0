/*
 * Click handler that dismisses the hotel detail dialog held by its callback, then posts a
 * ToBookingEvent carrying that dialog's hotel id on the default EventBus.
 */
package com.ixrivel.ui.view;

import android.view.View;

import com.ixrivel.model.event.ToBookingEvent;

import org.greenrobot.eventbus.EventBus;

class BookingClickListener implements View.OnClickListener {
    final HotelDetailCallback parent;

    BookingClickListener(HotelDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.dialog.dismiss();
        ToBookingEvent event = new ToBookingEvent();
        event.hotelId = parent.dialog.hotelId;
        EventBus.getDefault().post(event);
    }
}
