/*
 * Opens the event detail screen when a tag in a flow layout is tapped, passing the id of the
 * matching nearby-list entry.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;
import android.view.View;

import com.ixrivel.model.api.HotelDetailBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class NearbyTagClickListener implements TagFlowLayout.OnTagClickListener {
    final HotelDetailCallback host;
    final List data;

    NearbyTagClickListener(HotelDetailCallback hotelDetailCallback, List list) {
        host = hotelDetailCallback;
        data = list;
    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        Intent intent = new Intent(host.activity, EventDetailActivity.class);
        // The tag position maps directly into data, so data must line up with the adapter that
        // drew the tags.
        intent.putExtra("id", ((HotelDetailBean.NearbyListBean) data.get(i)).getId());
        host.activity.startActivity(intent);
        // Returning true marks the tap as handled.
        return true;
    }
}
