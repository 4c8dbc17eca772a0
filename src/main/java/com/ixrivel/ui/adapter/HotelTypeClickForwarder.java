/*
 * Relays add-or-reduce events from a room-type list to the outer hotel adapter's listener, passing
 * the message unchanged.
 */
package com.ixrivel.ui.adapter;

import com.ixrivel.model.api.BusinessHotelTypeAdapter;

class HotelTypeClickForwarder implements BusinessHotelTypeAdapter.OnItemClickListener {
    final HotelNearbyAdapter owner;

    HotelTypeClickForwarder(HotelNearbyAdapter owner) { this.owner = owner; }

    @Override
    public void onClickAddOrReduce(String s) {
        owner.listener.onClickAddOrReduce(s);
    }
}
