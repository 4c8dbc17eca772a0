/*
 * Click handler for a hotel card's header image: it opens the shared hotel detail dialog for the
 * bound hotel, passing the hotel's id as text.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.ui.view.HotelDetailDialog;

class HotelCardClickListener implements View.OnClickListener {
    final HotelNearbyAdapter owner;
    final HotelNearbyBean bean;

    HotelCardClickListener(HotelNearbyAdapter owner, HotelNearbyBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        HotelDetailDialog.getInstance(owner.context).showDetail(owner.context, 1, bean.getId() + "", null);
    }
}
