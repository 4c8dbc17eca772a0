/*
 * Handles a successful events request by appending the response's activities list to the
 * activity's dataList and giving the whole list to the adapter, so pages pile up across load-more
 * calls.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.network.BaseCallback;

class EventListCallback extends BaseCallback<EventHotelListBean> {

    final EventListActivity activity;

    EventListCallback(EventListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(EventHotelListBean result) {
        this.activity.dataList.addAll(result.getActivities_list());
        this.activity.adapter.updateItems(this.activity.dataList);
    }
}
