/*
 * Click handler for a hotel card's details strip: it makes the same detail-dialog call as the
 * header-image handler, using the bound hotel's id as text.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.ui.view.HotelDetailDialog;

class HotelNearbyDetailClickListener implements View.OnClickListener {
    final HotelNearbyAdapter owner;
    final HotelNearbyBean bean;

    HotelNearbyDetailClickListener(HotelNearbyAdapter owner, HotelNearbyBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        HotelDetailDialog.getInstance(owner.context).showDetail(owner.context, 1, bean.getId() + "", null);
    }
}
