/*
 * Handles taps on the order list owned by OrderMainCallback. The tapped position indexes the
 * orders list, and that OrderInfoBean's order id goes into the "order_id" extra when the
 * callback's fragment starts OrderDetailActivity.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.OrderInfoBean;
import com.ixrivel.ui.activity.my.order.OrderDetailActivity;
import com.ixrivel.ui.adapter.OrderListAdapter;

import java.util.List;

class OrderItemClickHandler implements OrderListAdapter.OnOrderClickListener {
  final OrderMainCallback callback;
  final List orders;

  OrderItemClickHandler(OrderMainCallback callback, List orders) {
    this.callback = callback;
    this.orders = orders;
  }

  @Override
  public void onClick(int position) {
    Intent intent1 = new Intent(callback.fragment.getActivity(), OrderDetailActivity.class);
    // The raw list must hold OrderInfoBean objects and position must be below its size, or the
    // cast or get throws.
    intent1.putExtra("order_id", ((OrderInfoBean) orders.get(position)).getOrder_id());
    callback.fragment.startActivity(intent1);
  }
}
