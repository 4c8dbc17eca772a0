/*
 * Stores the port list from a successful request in the activity's cartPortList. This callback
 * overrides no failure handling, so the list keeps its earlier value when a request fails.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class PortListCallback extends BaseCallback<ArrayList<CartInfoBean.PortListBean>> {
    final SelectEventActivity activity;

    PortListCallback(SelectEventActivity selecteventactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = selecteventactivity;
    }

    @Override
    public void onAPISuccess(ArrayList<CartInfoBean.PortListBean> arraylist)
    {
        activity.cartPortList = arraylist;
    }
}
