/*
 * Shows a vertical list of tickets through an OrderTicketsAdapter inside a recycler view that can
 * show an empty view. It reads use_status, belong and order_id from its arguments. Views are bound
 * in onCreateView and released in onDestroyView.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.OrderTicketsAdapter;
import com.ixrivel.ui.main.features.business.bean.TicketsListBean;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.List;

public class BusinessMyEventListFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;

    OrderTicketsAdapter adapter;
    List<TicketsListBean.TicketListBean> tickets;

    String useStatus;
    String belong;
    String orderId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The fragment has to be created with an arguments bundle; a key missing from it yields
        // null for that field.
        useStatus = getArguments().getString("use_status");
        belong = getArguments().getString("belong");
        orderId = getArguments().getString("order_id");

        adapter = new OrderTicketsAdapter(getActivity(), tickets, new OrderTicketsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // The layout manager and adapter are both set before the view is returned, so the list is
        // ready when first laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setupEmptyState();

        return view;
    }

    private void setupEmptyState() {
    }

    @Override
    public boolean isTabRoot() {
        // Marks this list as a tab's root screen for the navigation helpers.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recycler view field once the fragment's view is gone.
        unbinder.unbind();
    }
}
