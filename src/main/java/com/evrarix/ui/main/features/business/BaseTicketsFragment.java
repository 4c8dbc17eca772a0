/*
 * Shows a paged, pull-to-refresh list of tickets for the filter given to newInstance. loadTickets
 * requests the page held in pageIndex: refresh and a BackEvent2 reset it to 1, load-more raises it
 * by one, and the success callback either replaces or extends ticketList. The adapter is built on
 * the first successful response after each view creation and reused after that. A tap on a ticket
 * opens BackTicketsDealFragment with arguments chosen by the filter.
 */
package com.evrarix.ui.main.features.business;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.adapter.BackTicketsAdapter;
import com.evrarix.ui.main.features.business.event.BackEvent2;
import com.evrarix.ui.main.features.business.model.TicketListResponse;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTicketsFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BackTicketsAdapter adapter;

    String filter;
    /**
     * Next page to request, starting at 1; onCreateView resets it because the field keeps its
     * value when the view is recreated for the same fragment instance.
     */
    int pageIndex = 1;
    List<TicketListResponse.TicketItem> ticketList = new ArrayList<>();

    public static Fragment newInstance(String filter) {
        BaseTicketsFragment fragment = new BaseTicketsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_tickets, container, false);
        unbinder = ButterKnife.bind(this, view);

        filter = getArguments().getString("filter");
        pageIndex = 1;
        loadTickets();

        initRefreshLayout();

        return view;
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh starts over from the first page, so the callback replaces the list
                // instead of appending to it.
                pageIndex = 1;
                layout.f(true);
                loadTickets();
                layout.e(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Raised before the request, so after pages 1 and 2 the next load asks for page 3
                // and appends its items.
                ++pageIndex;
                loadTickets();
                layout.d(500);
            }
        });
    }

    private void loadTickets() {
        // Captured so the callback chooses replace or append by the page it asked for, even if
        // pageIndex changes before the response arrives.
        final int requestPage = pageIndex;
        ApiClient.getInstance().getTicketList(new ApiCallback<TicketListResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(TicketListResponse response) {
                // recyclerView is null once unbind has run, so a response arriving after the view
                // is destroyed is dropped; a null list is likewise ignored and leaves the current
                // items.
                if (recyclerView == null) return;
                if (response.getList() == null) return;

                // The first page replaces the list, later pages are appended
                if (requestPage == 1) {
                    ticketList.clear();
                    // After this assignment ticketList is the response's own list object, which
                    // later pages extend.
                    ticketList = response.getList();
                } else {
                    ticketList.addAll(response.getList());
                }

                if (adapter == null) {
                    // Built once per view; the click listener reads the ticketList field at click
                    // time, so it sees appended and replaced items.
                    adapter = new BackTicketsAdapter(getActivity(), ticketList, new BackTicketsAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Filter "0" opens the deal screen with "0" and a last flag of true;
                            // any other filter, null included, passes "1" and false.
                            if ("0".equals(filter)) {
                                FragmentNavigator.startFragment(getActivity(), BackTicketsDealFragment.newInstance("0", ticketList.get(position).getId(), true, true));
                            } else {
                                FragmentNavigator.startFragment(getActivity(), BackTicketsDealFragment.newInstance("1", ticketList.get(position).getId(), true, false));
                            }
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // A first page replaces the list even when empty. A later empty page leaves the
                    // adapter's items unchanged. Only the refresh layout is touched.
                    if (requestPage == 1 || response.getList().size() > 0) {
                        adapter.setItems(ticketList);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.b(false);
                    }
                }
            }
        }, getCurrentUser().getUserId(), filter, requestPage);
    }

    /**
     * Runs on the main thread for each BackEvent2 delivered by EventBus and reloads from page 1
     * after calling b(true) on the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent2 event) {
        pageIndex = 1;
        refreshLayout.b(true);
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Cleared so that the first response after the view is recreated builds a new adapter and
        // attaches it to the new RecyclerView, instead of updating the adapter of the destroyed
        // view.
        adapter = null;
    }
}
