/*
 * Opens EventDetailActivity when a tag is tapped, passing the id of the list item at the tapped
 * position as the "id" extra.
 */
package com.ixrivel.ui.view;

import android.content.Intent;
import android.view.View;

import com.ixrivel.model.api.HotelDetailBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class TagClickListener implements TagFlowLayout.OnTagClickListener {
    final HotelDetailCallback host;
    final List items;

    TagClickListener(HotelDetailCallback detailCallback, List list) {
        this.host = detailCallback;
        this.items = list;
    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        Intent intent = new Intent(this.host.getBaseActivity(), EventDetailActivity.class);
        // The list is raw, so each element is cast to HotelDetailBean.NearbyListBean. The tag
        // position i must index this same list.
        intent.putExtra("id", ((HotelDetailBean.NearbyListBean) this.items.get(i)).getId());
        this.host.getBaseActivity().startActivity(intent);
        // Returning true marks the tap as handled.
        return true;
    }
}
