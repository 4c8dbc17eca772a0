/*
 * Stores the operate list from a cart info response on the activity. CartSelectionCallback later
 * reads that list by index to label the chosen travel type.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.network.BaseCallback;

class CartInfoCallback extends BaseCallback<CartInfoBean> {
    final SelectEventActivity activity;

    CartInfoCallback(SelectEventActivity selecteventactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = selecteventactivity;
    }

    @Override
    public void onAPISuccess(CartInfoBean cartinfobean)
    {
        activity.operateList = cartinfobean.getOperate_list();
    }
}
