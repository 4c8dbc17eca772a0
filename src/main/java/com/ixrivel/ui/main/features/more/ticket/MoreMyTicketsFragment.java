/*
 * Shows a paged list of tickets filtered by the "filter" and "order_id" arguments. loadTickets
 * requests the current page and, on success, either replaces the list (page 1) or appends to it.
 * The first response creates the adapter, and later ones refresh it or switch off load-more once a
 * later page comes back empty. Pull-to-refresh and ApplyTicketSuccessEvent restart from page 1,
 * and load-more advances the page. After each response, the list size is posted on EventBus as an
 * upcoming count when filter is "1", and as a past count otherwise.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrivel.R;
import com.ixrivel.model.event.MoreMyTicketsUpdatePastCountEvent;
import com.ixrivel.model.event.MoreMyTicketsUpdateUpcomingCountEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.BusinessQrCodeToShowFragment;
import com.ixrivel.ui.main.features.business.adapter.MyTicketListAdapter;
import com.ixrivel.ui.main.features.business.bean.TicketsListBean;
import com.ixrivel.ui.main.features.business.event.ApplyTicketSuccessEvent;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMyTicketsFragment extends BaseFragment {
    Unbinder unbinder;
    String orderId;
    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyTicketListAdapter adapter;
    String filter;
    /**
     * This single list instance is passed to the adapter and to setTickets, and is cleared and
     * filled in place.
     */
    List<TicketsListBean.TicketListBean> ticketList = new ArrayList<>();
    /**
     * The 1-based page that the next loadTickets call asks for.
     */
    int page = 1;

    public static Fragment newInstance(String filter, String id) {
        MoreMyTicketsFragment fragment = new MoreMyTicketsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        bundle.putString("order_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View moreTransactionView = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, moreTransactionView);

        filter = getArguments().getString("filter");
        orderId = getArguments().getString("order_id");

        loadTickets();
        setupRefresh();


        return moreTransactionView;
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 also re-enables load-more, which an empty later page
                // switches off.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                loadTickets();
                // Ends the refresh animation after 500 ms without waiting for the request to
                // finish.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载下一页
                page++;
                loadTickets();
                // Like refresh, this stops the spinner on a timer rather than when the response
                // arrives.
                refreshlayout.finishLoadMore(500);
            }
        });

    }

    private void loadTickets() {
        // Captures the page at request time, so the response is handled as the page it asked for
        // even if page changes before it returns.
        final int requestedPage = page;
        APIManager.getInstance().getTicketsList(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // The user left the screen while the request was in flight: its views are unbound.
                if (recyclerView == null) return;
                TicketsListBean ticketsListBean = (TicketsListBean) data;
                // The first page refills the list with the response's tickets, and later pages are
                // added onto it.
                if (requestedPage == 1) {
                    ticketList.clear();
                    if (ticketsListBean.getTicket_list() != null) {
                        ticketList.addAll(ticketsListBean.getTicket_list());
                    }
                } else {
                    ticketList.addAll(ticketsListBean.getTicket_list());
                }
                if (adapter == null) {
                    adapter = new MyTicketListAdapter(getActivity(), ticketList, new MyTicketListAdapter.TicketClickListener() {
                        @Override
                        public void onTicketClick(int position) {
                            // Tickets whose mode is "1" do nothing on tap; all others open
                            // BusinessQrCodeToShowFragment with their ticket id.
                            if (!"1".equals(ticketList.get(position).getTicket_mode())) {
                                FragmentNavigator.navigateTo(getBaseActivity().getMainFragmentManager(), BusinessQrCodeToShowFragment.newInstance(ticketList.get(position).getTicket_id()));
                            }

                        }
                    });
                    // The layout manager and adapter are attached only once, on the first
                    // successful response.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // && binds tighter than ||, so page 1 always refreshes, and a later page
                    // refreshes only when it has items. For example, if page 3 returns 0 items,
                    // load-more turns off until a pull-to-refresh.
                    if (requestedPage == 1 || ticketsListBean.getTicket_list() != null && ticketsListBean.getTicket_list().size() > 0) {
                        adapter.setTickets(ticketList);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // The orders and tickets pagers show each page's count in its tab.
                EventBus.getDefault().post("1".equals(filter) ? new MoreMyTicketsUpdateUpcomingCountEvent(ticketList.size())
                        : new MoreMyTicketsUpdatePastCountEvent(ticketList.size()));
            }

        }, filter, orderId, page);
    }

    /**
     * Reloads the list from page 1 whenever a ticket application succeeds. Delivery happens on
     * the main thread, so touching views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(ApplyTicketSuccessEvent event) {
        page = 1;
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView, which is what the check in onAPISuccess relies on to
        // ignore late responses.
        unbinder.unbind();
    }


}
