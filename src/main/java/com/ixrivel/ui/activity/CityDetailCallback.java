/*
 * Appends the next page of a city's activities or hotels to the list activity's shared data list,
 * then refreshes its adapter when the API call succeeds.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.network.BaseCallback;

class CityDetailCallback extends BaseCallback<EventHotelListBean> {
  final CityDetailEventHotelListActivity activity;

  CityDetailCallback(CityDetailEventHotelListActivity activity, BaseActivity baseActivity) {
    super(baseActivity);
    this.activity = activity;
  }

  @Override
  public void onAPISuccess(EventHotelListBean data) {
    // Type "1" takes the activities list and type "2" the hotel list. Any other type adds nothing,
    // but the adapter is still refreshed with the current list.
    if ("1".equals(activity.type)) {
      activity.dataList.addAll(data.getActivities_list());
    }else if("2".equals(activity.type)){
      activity.dataList.addAll(data.getHotel_list());
    }
    activity.adapter.updateItems(activity.dataList);
  }
}
