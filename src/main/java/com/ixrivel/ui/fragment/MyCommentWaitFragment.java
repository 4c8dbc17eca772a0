/*
 * Shows orders in a RecyclerView through an OrderAdapter and reacts to the adapter's row actions.
 * onCreateView fetches page 1 of the order list with status "3" and copies the reply into the
 * orders list. onAction maps a tapped row back to that list and, for the comment action, opens
 * CommentActivity with an event type and id taken from the order. onDestroyView stops the
 * adapter's timers.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.activity.CommentActivity;
import com.ixrivel.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "To comment" page of MyCommentListActivity: the orders that wait for a comment (status tab 3 of
 * the order list); their comment button opens CommentActivity.
 */
public class MyCommentWaitFragment extends BaseFragment implements OrderAdapter.OrderActionListener {
    OrderAdapter orderAdapter;
    /**
     * Shared with orderAdapter; onAction indexes it by the adapter position, so both must hold the
     * same entries in the same order.
     */
    List<OrderInfoListBean> orders = new ArrayList<>();

    public static MyCommentWaitFragment newInstance(String key) {
        MyCommentWaitFragment fragment = new MyCommentWaitFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_my_comment_list, container, false);
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.rv_comment_list);
        orderAdapter = new OrderAdapter(getContext(), orders, this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(orderAdapter);
        // Arguments: null, status "3", page 1, false.
        APIManager.getInstance().getMyOrderList(new BaseCallback<ArrayList<OrderInfoListBean>>(getBaseActivity2()) {
            @Override
            public void onAPISuccess(ArrayList<OrderInfoListBean> result) {
                // Clearing first makes the list match the reply; a null result leaves it empty
                // instead of keeping older orders.
                orders.clear();
                if (result != null) {
                    orders.addAll(result);
                }
                orderAdapter.updateOrders(orders);
            }
        }, null, "3", 1, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelTimers runs after super.onDestroyView, each time the view is destroyed.
        orderAdapter.cancelTimers();
    }

    @Override
    public void onAction(int position, int action) {
        OrderInfoListBean order = orders.get(position);
        // Only action 2 acts, and goods type 3 is skipped. Type 1 sends event_type "4" with the
        // activities id; any other type sends "5" with the hotel id. For example, goods type 2
        // opens CommentActivity with "5" and the hotel id.
        if (action == 2 && order.getGoods_type() != 3) {
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            intent.putExtra("event_type", order.getGoods_type() == 1 ? "4" : "5");
            intent.putExtra("event_id", order.getGoods_type() == 1 ? order.getActivities_id() : order.getHotel_id());
            startActivity(intent);
        }
    }
}
