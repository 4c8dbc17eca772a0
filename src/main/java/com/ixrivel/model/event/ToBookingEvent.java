/*
 * Pairs a hotel id with a TypeListBean in public fields.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.TypeListBean;

public class ToBookingEvent {
    public String hotelId;
    public TypeListBean typeListBean;

    public ToBookingEvent() {
    }
}
