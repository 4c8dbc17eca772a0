/*
 * Pages the ticket list for one activity and filter from the API into a pull-to-refresh list.
 * onCreateView binds the views and asks for page 1. Refresh asks for page 1 again, and load-more
 * asks for pageIndex + 1. Each response checks that it is still wanted, moves pageIndex, merges
 * into the shared tickets list, and either builds the adapter (on the first response after view
 * creation) or notifies it. Tapping a ticket opens TicketMessageDetailFragment for that entry, and
 * onDestroyView drops the adapter so the next view builds a fresh one.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.TicketListAdapter;
import com.ixrivel.ui.main.features.business.bean.TicketMessageBean;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户端，入张列表的tickets.
 */
public class TicketMessageFragment extends BaseFragment{

    /**
     * Both strings are passed unchanged to the API call, as the activity id and the filter.
     */
    public static Fragment newInstance(String filter, String activities_id) {
        TicketMessageFragment fragment = new TicketMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter",filter);
        bundle.putString("activities_id",activities_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String filter;
    String activitiesId;

    Unbinder unbinder;
    TicketListAdapter adapter;
    /**
     * This list outlives each view; the adapter, the click handler and every response all work on
     * this one list object.
     */
    List<TicketMessageBean.TicketListBean> tickets = new ArrayList<>();
    /**
     * The last page accepted into tickets, counted from 1.
     */
    int pageIndex = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        filter = getArguments().getString("filter");
        activitiesId = getArguments().getString("activities_id");
        // Every new view starts again from page 1.
        pageIndex = 1;
        loadTickets();
        setupRefresh();
        return rootView;
    }

    private void setupRefresh() {
        // pull to refresh: reload the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Load-more is turned back on here after an empty later page has turned it off.
                refreshLayout.setEnableLoadMore(true);
                loadTickets();
                // The indicator ends after 500 ms whether or not the response has arrived yet.
                refreshLayout.finishRefresh(500);
            }
        });
        // load more: fetch the next page
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The next page is asked for; pageIndex advances only when it arrives.
                loadTickets(pageIndex + 1);
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    private void loadTickets() {
        loadTickets(pageIndex);
    }

    /**
     * requestPage is final so the callback can compare it with pageIndex when the response
     * returns. For example, with pageIndex 3, load-more asks for 4; if a refresh's page 1 lands
     * first and sets pageIndex to 1, page 4 then fails the check (4 is not 2) and is dropped.
     */
    private void loadTickets(final int requestPage) {
        APIManager.getInstance().getTicketMessageList(new BaseCallback(getCallbackContext()) {
            @Override
            public void onAPISuccess(Object data) {
                onTicketsLoaded((TicketMessageBean) data);
            }
            public void onTicketsLoaded(TicketMessageBean mTicketMessage) {
                // A page that is neither the first nor the next one (overtaken by a refresh) is
                // dropped.
                if (recyclerView == null || (requestPage != 1 && requestPage != pageIndex + 1)) {
                    return;
                }
                // pageIndex moves even when a later page turns out empty, so the next load-more
                // asks for the page after it.
                pageIndex = requestPage;
                // Page 1 refills the list. On later pages, a null list adds nothing.
                if (requestPage == 1){
                    tickets.clear();
                    if (mTicketMessage.getTicket_list() != null){
                        tickets.addAll(mTicketMessage.getTicket_list());
                    }
                }else {
                    if (mTicketMessage.getTicket_list() != null){
                        tickets.addAll(mTicketMessage.getTicket_list());
                    }
                }

                // The adapter and layout manager are set up on the first response of each view.
                // Later responses just hand the list to the adapter.
                if (adapter == null){
                    adapter = new TicketListAdapter(getActivity(), tickets, new TicketListAdapter.TicketClickListener() {
                        @Override
                        public void onTicketClick(int positon) {
                            // The position is looked up in tickets at click time, so the ticket
                            // shown is whatever the list holds then.
                            FragmentNavigator.showFragment(getActivity(),TicketMessageDetailFragment.newInstance(tickets.get(positon)));
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                }else {
                    // A later page with no tickets leaves the adapter untouched and takes the
                    // other branch.
                    if (requestPage == 1 || (mTicketMessage.getTicket_list() != null && mTicketMessage.getTicket_list().size()>0)){
                        adapter.setTickets(tickets);
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty later page is treated as the end of the data, and further
                        // load-more is stopped.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        },activitiesId,filter,requestPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the adapter makes the first response for the next view build a new adapter and
        // attach it to that view's RecyclerView.
        adapter = null;
    }
}
