/*
 * Shows a list screen. It reads "use_status", "belong" and "order_id" from the arguments, binds a
 * RecyclerView with a vertical layout manager, attaches a MyEventAdapter and then calls init.
 * Nothing here fills the list field, so the adapter gets whatever eventList holds when the view is
 * created.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.MyEventAdapter;
import com.evrarix.ui.main.features.business.model.TicketListResponse2;
import com.evrarix.view.EmptyRecyclerView;

import java.util.List;

public class BusinessMyEventListFragment extends BaseFragment {

    Unbinder unbinder;
    List<TicketListResponse2.TicketItem> eventList;
    MyEventAdapter adapter;
    String useStatus;
    String belong;
    String orderId;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The creator must set the arguments, since their strings are read with no null check.
        Bundle bundle = getArguments();
        useStatus = bundle.getString("use_status");
        belong = bundle.getString("belong");
        orderId = bundle.getString("order_id");
        // Item clicks are received but do nothing.
        adapter = new MyEventAdapter(getActivity(), eventList, new MyEventAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        init();
        return view;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and clears recyclerView on this fragment.
        unbinder.unbind();
    }

    private void init() {

    }

}
