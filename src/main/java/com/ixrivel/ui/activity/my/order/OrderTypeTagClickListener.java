/*
 * Applies a chosen order type tag: it updates the title, marks the tag as the single selection,
 * collapses the type panel, resets the status tab to 0 and reloads from page 1.
 */
package com.ixrivel.ui.activity.my.order;

import android.view.View;

import com.ixrivel.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class OrderTypeTagClickListener implements TagFlowLayout.OnTagClickListener {

    final OrderListActivity orderActivity;

    OrderTypeTagClickListener(OrderListActivity activity) {
        orderActivity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        orderActivity.refreshLayout.setEnableLoadMore(true);
        orderActivity.page = 1;
        orderActivity.tv_title.setText(orderActivity.typeNames.get(position));
        // A one-element array keeps exactly one tag selected.
        orderActivity.tagAdapter.setSelectedList(new int[]{position});
        orderActivity.iv_title.setImageResource(R.drawable.arrow_san_down);
        orderActivity.fl_type.setVisibility(View.GONE);
        // Changing the type also resets the status filter to "0" together with tab 0, so a type is
        // never combined with an earlier status choice.
        orderActivity.tabAdapter.setSelectedTab(0);

        orderActivity.statusFilter = "0";
        orderActivity.typeFilter = "" + position;
        orderActivity.loadOrders(true);
        // Returning true reports the tag click as handled.
        return true;
    }
}
