/*
 * Appends a page of results to the city-detail list screen and redraws its adapter with the whole
 * accumulated list, so earlier pages stay visible.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class HotelListCallback extends BaseCallback<ArrayList<ValueBean>> {

    final CityDetailEventHotelListActivity activity;

    HotelListCallback(CityDetailEventHotelListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<ValueBean> status) {
        // A null response leaves both the list and the adapter untouched.
        if (status != null) {

            // Only types "3" and "4" append; for any other type the adapter is still refreshed,
            // but with the unchanged list.
            if ("3".equals(activity.type)) {
                activity.dataList.addAll(status);
            } else if ("4".equals(activity.type)) {
                activity.dataList.addAll(status);
            }
            activity.adapter.updateItems(activity.dataList);
        }
    }
}
