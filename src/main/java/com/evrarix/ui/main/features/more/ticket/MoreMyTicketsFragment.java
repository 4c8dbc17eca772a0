/*
 * Lists the user's tickets for one filter and an optional order id, loading them page by page from
 * the API into a recycler view. pageIndex and the tickets list are shared state: pull-to-refresh
 * and the back event reset to page 1, the second listener advances the page, and each response
 * either replaces the list (page 1) or appends to it. The first response creates the adapter
 * around that same list, and tapping an item opens a paper or QR ticket screen according to its
 * type. Responses that arrive after the view is destroyed are dropped.
 */
package com.evrarix.ui.main.features.more.ticket;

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
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.BusinessPaperFragment;
import com.evrarix.ui.main.features.business.BusinessQrCodeToShowFragment;
import com.evrarix.ui.main.features.business.adapter.TicketListAdapter2;
import com.evrarix.ui.main.features.business.event.BackEvent4;
import com.evrarix.ui.main.features.business.model.TicketListResponse2;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMyTicketsFragment extends BaseFragment {
    /**
     * Created on the first successful response and null until then.
     */
    TicketListAdapter2 adapter;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The single list the adapter is built around and handed again on each update; item clicks
     * index into it.
     */
    List<TicketListResponse2.TicketItem> tickets = new ArrayList<>();

    /**
     * The 1-based page sent to the API; reset to 1 by refresh and by the back event, and
     * incremented by the second listener.
     */
    int pageIndex = 1;

    Unbinder unbinder;

    String filter;

    String orderId;

    public static Fragment newInstance(String filter, String orderId) {
        MoreMyTicketsFragment fragment = new MoreMyTicketsFragment();
        Bundle args = new Bundle();
        args.putString("filter", filter);
        // Either value may be null; onCreateView reads both back under the same keys and passes
        // them to the API as given.
        args.putString("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_recycler, container, false);
        // Binding comes before loadTickets because the response handler uses recyclerView to tell
        // whether the view still exists.
        unbinder = ButterKnife.bind(this, v);
        filter = getArguments().getString("filter");
        orderId = getArguments().getString("order_id");
        loadTickets();
        setupRefreshListeners();
        return v;
    }

    private void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so its response replaces the list instead of
                // appending to it.
                pageIndex = 1;
                refreshLayout.f(true);
                loadTickets();
                refreshLayout.e(500);
            }
        });
        refreshLayout.a(new b_2() {

            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page, for example page 3 after two pages have been loaded; its
                // response is appended to tickets.
                pageIndex++;
                loadTickets();
                refreshLayout.d(500);
            }
        });
    }

    private void loadTickets() {
        // Captured so the response is handled as the page it was requested for, even if pageIndex
        // changes before the reply, for example when a refresh resets it to 1 while page 3 is in
        // flight.
        final int requestedPage = pageIndex;
        ApiClient.getInstance().getMyTickets(new ApiCallback<TicketListResponse2>(getHostContext()) {
            @Override
            public void onSuccess(TicketListResponse2 data) {
                // The user left the screen while the request was in flight: its views are unbound.
                if (recyclerView == null) return;
                // Page 1 clears the old list and then fills it with the response list. Later pages
                // append to the current list.
                if (requestedPage == 1) {
                    tickets.clear();
                    if (data.getTickets() != null) {
                        tickets.addAll(data.getTickets());
                    }
                } else {
                    tickets.addAll(data.getTickets());
                }
                // Only the first response sets the layout manager and creates the adapter; later
                // responses only update it.
                if (adapter == null) {
                    adapter = new TicketListAdapter2(getActivity(), tickets, new TicketListAdapter2.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Type "1" opens the paper ticket, any other type the QR code ticket.
                            if ("1".equals(tickets.get(position).getType())) {
                                FragmentNavigator.open(getHostActivity().getCurrentFragment(), BusinessPaperFragment.newInstance(tickets.get(position).getId()));
                            } else {
                                FragmentNavigator.open(getHostActivity().getCurrentFragment(), BusinessQrCodeToShowFragment.newInstance(tickets.get(position).getId()));
                            }
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // A null or empty later page skips the adapter update and leaves the shown list
                    // unchanged.
                    if (requestedPage == 1 || (data.getTickets() != null && data.getTickets().size() > 0)) {
                        adapter.setTickets(tickets);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.b(false);
                    }
                }
            }
        }, filter, orderId, pageIndex);
    }

    /**
     * Delivered on the main thread. It reloads the list starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent4 event) {
        pageIndex = 1;
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView, which is the signal onSuccess uses to drop responses that
        // arrive after the view is gone.
        unbinder.unbind();
    }
}
