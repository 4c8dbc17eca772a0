/*
 * Fills the order tab from one reply. It shows the order list when it has entries and a prompt
 * panel otherwise, and it always binds the event list below. Each adapter gets a click handler
 * built with the same list object, so a tapped position maps to the right element.
 */
package com.ixrivel.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.MainOrderBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CharacteristicAdapter;
import com.ixrivel.ui.adapter.OrderListAdapter;

import java.util.List;

class OrderMainCallback extends BaseCallback<MainOrderBean> {

    final OrderMainFragment fragment;

    OrderMainCallback(OrderMainFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onAPISuccess(MainOrderBean response) {
        // A reply after the view was destroyed (and unbound) is dropped; the next onStart reloads.
        if (fragment.rv_order_list == null) {
            return;
        }
        List orders = response.getOrder_list();
        // Null and empty both show ll_goto and hide the list; a previous orderAdapter, if any,
        // stays attached to the hidden list.
        if(orders == null || orders.size() == 0){
            fragment.ll_goto.setVisibility(View.VISIBLE);
            fragment.rv_order_list.setVisibility(View.GONE);
        } else {
            fragment.ll_goto.setVisibility(View.GONE);
            fragment.rv_order_list.setVisibility(View.VISIBLE);

            fragment.orderAdapter = new OrderListAdapter(fragment.getActivity(), orders, new OrderItemClickHandler(this, orders));
            fragment.rv_order_list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.rv_order_list.setAdapter(fragment.orderAdapter);
            // Fixed size skips relayout of the RecyclerView itself on item changes; turning off
            // nested scrolling lets the enclosing scroll container scroll the lists.
            fragment.rv_order_list.setHasFixedSize(true);
            fragment.rv_order_list.setNestedScrollingEnabled(false);
        }

        // Events are bound whether or not there are orders, and the list from the reply goes to
        // the adapter as received.
        List events = response.getActivity_list();

        fragment.eventAdapter = new CharacteristicAdapter(fragment.getActivity(), events, true, false, new EventItemClickHandler(this, events));
        fragment.rv_hot_list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.rv_hot_list.setAdapter(fragment.eventAdapter);

        fragment.rv_hot_list.setHasFixedSize(true);
        fragment.rv_hot_list.setNestedScrollingEnabled(false);

    }
}
