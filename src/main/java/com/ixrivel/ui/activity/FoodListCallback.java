/*
 * Handles a successful food request by appending the response's food_recommend list to the
 * activity's foodList and giving the grown list to the adapter, so each page adds to earlier ones.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.network.BaseCallback;

class FoodListCallback extends BaseCallback<EventHotelListBean> {

    final FoodListActivity activity;

    FoodListCallback(FoodListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(EventHotelListBean result) {
        this.activity.foodList.addAll(result.getFood_recommend());
        this.activity.adapter.setItems(this.activity.foodList);
    }
}
