/*
 * Shows a paged list of tickets for one filter and activities id, with pull-to-refresh and
 * load-more. onCreateView reads both values from the arguments, resets page to 1 and starts a
 * load. Each load asks the server for one page and, on success, either replaces the shared tickets
 * list (page 1) or appends to it. The adapter is built on the first successful response of each
 * view and shares that same list, and tapping a row opens that ticket's detail screen.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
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
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.net.ApiCallback;
import com.evrarix.net.ApiClient;
import com.evrarix.ui.main.features.business.adapter.TicketListAdapter;
import com.evrarix.ui.main.features.business.model.TicketListResult;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TicketMessageFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TicketListAdapter ticketAdapter;
    String filter, activitiesId;
    /**
     * Outlives the view: it is kept across onDestroyView and is emptied only when a page-1
     * response arrives.
     */
    List<TicketListResult.TicketBean> tickets = new ArrayList<>();
    /**
     * The last page accepted from the server, not the last one requested; every response is
     * checked against it.
     */
    int page = 1;

    public static Fragment newInstance(String filter, String activitiesId) {
        TicketMessageFragment fragment = new TicketMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        bundle.putString("activities_id", activitiesId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        filter = getArguments().getString("filter");
        activitiesId = getArguments().getString("activities_id");
        // Every new view starts again from page 1.
        page = 1;
        loadTickets();
        setupRefresh();
        return view;
    }

    private void setupRefresh() {
        // Refresh handler: page goes back to 1 before loading, so the next-page check in
        // loadTickets counts from the first page again.
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.d_2() {
            @Override
            public void a_(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
                page = 1;
                refreshLayout.f(true);
                loadTickets();
                refreshLayout.e(500);
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
                // The next page is requested; the page field advances only when it arrives.
                loadTickets(page + 1);
                refreshLayout.d(500);
            }
        });
    }

    private void loadTickets() {
        loadTickets(page);
    }

    private void loadTickets(final int requestPage) {
        // The arguments after the callback are activitiesId, filter and the requested page, in
        // that order.
        ApiClient.getInstance().getTicketList(new ApiCallback<TicketListResult>(getRequestContext()) {
            @Override
            public void onSuccess(final TicketListResult ticketListResult) {
                // Drops stale replies by accepting only page 1 or the page right after the current
                // one. For example, with page at 2 and a load-more for page 3 pending, a refresh
                // sets page to 1; when the reply for 3 arrives, 3 is neither 1 nor 2, so it is
                // ignored.
                if (requestPage != 1 && requestPage != page + 1) return;
                // Set before the list changes, so the next load-more asks for the page after this
                // one.
                page = requestPage;
                if (requestPage == 1) {//第一页刷新
                    tickets.clear();
                    // Page 1 copies the server's list into the existing one.
                    if (ticketListResult.getTickets() != null) tickets.addAll(ticketListResult.getTickets());
                } else {
                    if (ticketListResult.getTickets() != null) tickets.addAll(ticketListResult.getTickets());//分页添加数据
                }
                // The adapter is created once per view. Later responses push the list and notify only
                // when they carry tickets.
                if (ticketAdapter == null) {
                    ticketAdapter = new TicketListAdapter(getActivity(), tickets, new TicketListAdapter.OnTicketClickListener() {
                        @Override
                        public void onTicketClick(int position) {
                            // Reads from the shared tickets list at tap time, so the position must
                            // match what the adapter shows.
                            FragmentNavigator.showFragment((Activity) getActivity(), TicketMessageDetailFragment.newInstance(tickets.get(position)));
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(ticketAdapter);
                } else if (ticketListResult.getTickets() != null && ticketListResult.getTickets().size() > 0) {
                    ticketAdapter.setData(tickets);
                    ticketAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.b(false);
                }
            }
        }, activitiesId, filter, requestPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the adapter makes the next view's first response build a new one for its new
        // RecyclerView.
        ticketAdapter = null;
    }
}
