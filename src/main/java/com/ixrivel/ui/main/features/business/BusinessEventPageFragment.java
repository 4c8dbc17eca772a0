/*
 * Shows one filtered, paged list of event tickets for a business and opens a screen for the tapped
 * ticket. The arguments give the filter and, optionally, a business id. loadTickets asks
 * APIManager for the current page. When the reply arrives, showTickets either replaces the list
 * (page 1) or appends to it, creating the adapter on the first reply. Pull to refresh, being shown
 * by the pager, and reload from the parent all restart at page 1, while load-more moves to the
 * next page. Once the adapter exists, an empty reply turns load-more off until the next restart.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.ixrivel.ui.main.features.business.adapter.BusinessEventTicketAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventPageFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    String filter;
    /**
     * Null when the fragment is built by newFilterInstance. In that case loadTickets uses the
     * logged-in user's business id, and tapping a ticket opens EventManagementFragment instead of
     * the detail screen.
     */
    String businessId;

    BusinessEventTicketAdapter adapter;
    /**
     * On page 1 this is replaced by the reply's own list object, so the adapter may still hold an
     * older list until setData hands it the new one.
     */
    List<BusinessEventListBean.TicketListBean> tickets = new ArrayList<>();
    /**
     * The 1-based page number of the next request. Load-more increases it; refresh and reload
     * reset it to 1.
     */
    int page = 1;

    public static Fragment newFilterInstance(String filter) {
        BusinessEventPageFragment frag = new BusinessEventPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        frag.setArguments(bundle);
        return frag;
    }


    public static Fragment newBusinessInstance(String filter, String businessId) {
        BusinessEventPageFragment frag = new BusinessEventPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        bundle.putString("businessId", businessId);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_recycler, container,false);
        unbinder = ButterKnife.bind(this,rootView);

        // getArguments() is non-null only when the fragment is built by the two factories; a
        // fragment made with the bare constructor would fail here.
        filter = getArguments().getString("filter");
        businessId = getArguments().getString("businessId");

        loadTickets();
        initRefresh();

        return rootView;
    }

    private void initRefresh() {
        // pull to refresh: reload the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is turned back on because an earlier empty reply may have turned it
                // off. The spinner closes after 500 ms, whatever the timing of the reply.
                refreshLayout.setEnableLoadMore(true);
                loadTickets();
                refreshLayout.finishRefresh(500);
            }
        });
        // load more: fetch the next page
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, page becomes 3, and that reply is
                // appended to the list.
                page++;
                loadTickets();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void loadTickets(){
        // The request sends page as it is now, and showTickets uses that same page number when the
        // response arrives to decide whether it replaces or appends.
        final int requestPage = page;
        APIManager.getInstance().getBusinessEventList(new BaseCallback<BusinessEventListBean>(getBaseActivity()) {
            @Override
            public void onAPISuccess(BusinessEventListBean businessEventListBean) {
                showTickets(businessEventListBean);
            }

            public void showTickets(BusinessEventListBean bean) {
                // The reply can arrive after onDestroyView has unbound the views; in that case it
                // is dropped.
                if (recyclerView == null || refreshLayout == null) {
                    return;
                }
                if (requestPage == 1) {
                    // Clearing first empties the list object the adapter still holds. So even if
                    // the reply's list is not handed over below (an empty reply), the adapter
                    // shows none of the old rows.
                    tickets.clear();
                    tickets = bean.getTicket_list() != null ? bean.getTicket_list() : new ArrayList<BusinessEventListBean.TicketListBean>();
                } else if (bean.getTicket_list() != null) {
                    tickets.addAll(bean.getTicket_list());
                }

                if (adapter == null) {
                    // The listener reads tickets at tap time, so it sees the current list object
                    // rather than the one passed in here.
                    adapter = new BusinessEventTicketAdapter(getActivity(), filter, tickets, new BusinessEventTicketAdapter.OnTicketClickListener() {
                        @Override
                        public void onTicketClick(int position) {
                            if (!TextUtils.isEmpty(businessId)){
                                FragmentNavigator.navigateTo(getActivity(), BusinessEventDetailFragment.newInstance(tickets.get(position).getId(), tickets.get(position).getPoster_url()));
                                return;
                            }
                            // Status passed on: check_status 1 gives 1. check_status 2 gives 2
                            // when activities_status is 1 or 2, gives 3 when it is 3, and
                            // otherwise stays 1. check_status 3 gives 4. Any other check_status
                            // gives 1.
                            String status = "1";
                            BusinessEventListBean.TicketListBean ticket = tickets.get(position);
                            if ("1".equals(ticket.getCheck_status())) {
                                status = "1";
                            } else if ("2".equals(ticket.getCheck_status())) {
                                if ("2".equals(ticket.getActivities_status())) {
                                    status = "2";
                                } else if ("3".equals(ticket.getActivities_status())) {
                                    status = "3";
                                } else if ("1".equals(ticket.getActivities_status())) {
                                    status = "2";
                                }
                            } else if ("3".equals(ticket.getCheck_status())) {
                                status = "4";
                            }

                            FragmentNavigator.navigateTo(getActivity(), EventManagementFragment.newInstance(status, ticket.getId(), ticket.getPoster_url(), ticket.getTitle()));
                        }
                    });

                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // A null or empty page keeps the adapter's list and calls
                    // refreshLayout.setEnableLoadMore(false).
                    if (bean.getTicket_list() != null && bean.getTicket_list().size() > 0) {
                        // setData matters after a page-1 reply, when tickets is a new list object
                        // the adapter has not seen yet.
                        adapter.setData(tickets);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

        },TextUtils.isEmpty(businessId) ? getUserInfo().getBusinessId() : businessId , filter, requestPage);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and refreshLayout, which showTickets checks so it can drop
        // late replies.
        unbinder.unbind();
        // the next view gets its own adapter
        adapter = null;
    }

    /** Lists what the server holds now, from the first page. */
    void reload() {
        // Before onCreateView, or after onDestroyView, there is no view and refreshLayout is null,
        // so nothing is loaded. onCreateView does its own first load.
        if (getView() == null) return;
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadTickets();
    }

    /** The pager shows this page: it lists the server's events anew. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists; the view check in reload covers that
        // case.
        if (isVisibleToUser) reload();
    }

    @Override
    public boolean isTopBarEnabled() {
        return true;
    }

}
