/*
 * Shows a paged list of tickets for one filter value, fetched through APIManager with the session
 * token, the filter and a page number. Creation, pull-to-refresh, a RefundListRefreshEvent and
 * load-more all call loadTickets, and differ only in how they set the shared page counter. Each
 * response replaces or extends the tickets list. The adapter is built on the first response after
 * the view is created and refreshed in place after that. Tapping a row opens
 * BackTicketsDealFragment for that ticket's id.
 */
package com.ixrivel.ui.main.features.business;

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
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.TicketsAdapter;
import com.ixrivel.ui.main.features.business.bean.BackEventTicketsBean;
import com.ixrivel.ui.main.features.business.event.RefundListRefreshEvent;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTicketsFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read from the arguments, sent with every request, and used to pick the arguments the detail
     * screen opens with.
     */
    String filter;
    /**
     * The 1-based page to request next. Creation, refresh and the event reset it to 1, and
     * load-more increments it.
     */
    int page = 1;

    /**
     * Backing list for the adapter: the response list replaces it on page 1, and later pages are
     * appended to it.
     */
    List<BackEventTicketsBean.ReturnActivityListBean> tickets = new ArrayList<>();
    TicketsAdapter adapter;

    /**
     * Stores type under "filter" so that onCreateView can read it back, also after the system
     * recreates the fragment.
     */
    public static Fragment newInstance(String type) {
        BaseTicketsFragment fragment = new BaseTicketsFragment();

        Bundle bundle = new Bundle();

        bundle.putString("filter", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_tickets, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // Requires the arguments set by newInstance.
        filter = arguments.getString("filter");
        page = 1;

        loadTickets();
        initRefreshLayout();
        return view;
    }

    private void initRefreshLayout() {
        // Pull to refresh reloads the first page
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Re-enables load-more, which an empty later page turns off.
                page = 1;
                refreshlayout.setEnableLoadMore(true);
                loadTickets();
                // Closes the refresh indicator after 500 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(500);
            }
        });

        // Loading more fetches the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so the first pull-up after page 1
                // asks for page 2.
                page++;
                loadTickets();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void loadTickets() {
        // Captures the page at call time, so the callback handles the response by the page it
        // asked for even if page has changed meanwhile.
        final int requestPage = page;
        APIManager.getInstance().returnTicketManage(new BaseCallback<BackEventTicketsBean>(getBaseActivity()) {
            @Override
            public void onAPISuccess(BackEventTicketsBean ticketsBean) {
                // If the view was destroyed and unbound before the response came, the bindings are
                // null and the response is dropped.
                if (recyclerView == null) return;
                // A null list leaves both the list and the load-more state untouched.
                if (ticketsBean.getReturn_activity_list() == null) return;
                // The first page replaces the list, later pages are appended
                if (requestPage == 1) {
                    tickets.clear();
                    // The previous list object is emptied first, then the fragment holds the
                    // response's own list.
                    tickets = ticketsBean.getReturn_activity_list();
                } else {
                    tickets.addAll(ticketsBean.getReturn_activity_list());
                }

                // onDestroyView clears the adapter, so one is built on the first response after
                // each view creation.
                if (adapter == null) {
                    adapter = new TicketsAdapter(getActivity(), tickets, new TicketsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Filter "0" opens the detail with "0" and true for both flags, and
                            // any other filter opens it with "1", true and false.
                            if ("0".equals(filter)) {
                                FragmentNavigator.open(getActivity(),
                                        BackTicketsDealFragment.newInstance("0", tickets.get(position).getId(), true, true));
                            } else {
                                FragmentNavigator.open(getActivity(),
                                        BackTicketsDealFragment.newInstance("1", tickets.get(position).getId(), true, false));
                            }
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // a first page replaces the list even when empty (its last request decided)
                    if (requestPage == 1 || ticketsBean.getReturn_activity_list().size() > 0) {
                        adapter.setData(tickets);
                        adapter.notifyDataSetChanged();
                    }else{
                        // A later page with no items ends paging until a refresh or the event
                        // turns load-more back on.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }

            }
        }, getSession().getToken(), filter, requestPage);
    }

    /**
     * Runs on the main thread and reloads from page 1 like a pull-to-refresh, but without the
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(RefundListRefreshEvent event) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes the next view build a new one and attach it to its new
        // RecyclerView.
        adapter = null;
    }
}
