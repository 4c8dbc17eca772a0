/*
 * On a tap, posts a ToBookingEvent carrying the dialog's room type on the default EventBus.
 * typeBean is read at click time, so it comes from the latest showDetail call.
 */
package com.ixrivel.ui.view;

import android.view.View;

import com.ixrivel.model.event.ToBookingEvent;

import org.greenrobot.eventbus.EventBus;

class ToBookingClickListener implements View.OnClickListener {
    final HotelDetailDialog dialog;

    ToBookingClickListener(HotelDetailDialog hotelDetailDialog) {
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void onClick(View view) {
        ToBookingEvent toBookingEvent = new ToBookingEvent();
        toBookingEvent.typeListBean = this.dialog.typeBean;
        EventBus.getDefault().post(toBookingEvent);
    }
}
