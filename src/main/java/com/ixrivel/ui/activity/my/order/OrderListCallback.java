/*
 * Handles a page of orders for OrderListActivity: page 1 scrolls to the top and replaces the list,
 * later pages append to it. It then turns off load-more for a short page, toggles the empty-state
 * view and pushes the list to the adapter.
 */
package com.ixrivel.ui.activity.my.order;

import android.view.View;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class OrderListCallback extends BaseCallback<ArrayList<OrderInfoListBean>> {

    final OrderListActivity orderActivity;

    OrderListCallback(OrderListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        orderActivity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<OrderInfoListBean> ret) {
        if (orderActivity.isActive()){
            String requestData = APIManager.RequestData;
            // Clearing on page 1 keeps a reload or filter change from mixing old rows with new
            // ones.
            if (orderActivity.page == 1) {
                orderActivity.rv_order_list.scrollToPosition(0);
                orderActivity.orders.clear();
            }
            if (ret != null) {
                orderActivity.orders.addAll(ret);
            }
            // a page shorter than 10 items means there is nothing more to load
            if (ret == null || ret.size() < 10) {
                orderActivity.refreshLayout.setEnableLoadMore(false);
            }
            if (orderActivity.orders == null || orderActivity.orders.size() == 0) {
                orderActivity.ll_nodata.setVisibility(View.VISIBLE);
            }else{
                orderActivity.ll_nodata.setVisibility(View.GONE);

            }
            orderActivity.orderAdapter.updateOrders(orderActivity.orders);
        }
    }

}
