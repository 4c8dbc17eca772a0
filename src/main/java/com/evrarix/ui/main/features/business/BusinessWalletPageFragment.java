/*
 * Shows one filtered list of wallet entries in a pull-to-refresh list, loading it from the API
 * page by page. newInstance stores the filter. onCreateView binds the views, reattaches an adapter
 * kept from an earlier view, reads the filter, starts the first load and installs the refresh and
 * load-more listeners. Both listeners change the shared page counter and then call loadData, whose
 * callback replaces the list for page 1 or appends to it otherwise, and creates the adapter on the
 * first success. Tapping an entry opens its detail fragment.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.adapter.WalletPageAdapter;
import com.evrarix.ui.main.features.business.model.WalletListResponse;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessWalletPageFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    WalletPageAdapter adapter;
    List<WalletListResponse.WalletItem> items = new ArrayList<>();
    /**
     * Page counter sent with each request: it starts at 1, refresh resets it to 1 and load-more
     * adds 1.
     */
    int page = 1;
    String filter;

    public static Fragment newInstance(String filter) {
        BusinessWalletPageFragment fragment = new BusinessWalletPageFragment();
        Bundle values = new Bundle();
        values.putString("filter", filter);
        fragment.setArguments(values);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is a field and outlives the view, so when the view is created again it is
        // attached to the new RecyclerView at once, before any new data arrives.
        if (adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }

        // The fragment must be built through newInstance; without arguments getArguments() is null
        // and this call throws.
        filter = getArguments().getString("filter");
        loadData();
        initRefresh();

        return view;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of being
                // appended to it.
                page = 1;
                refreshLayout.f(true);
                loadData();
                refreshLayout.e(500);
            }
        });

        refreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
                // For example, after the first page, the first load-more asks for page 2, and that
                // response is appended to the list.
                page++;
                loadData();
                refreshlayout.d(500);
            }
        });
    }

    private void loadData() {
        // The page is captured when the request is made, so the callback chooses between replace
        // and append by the page it asked for. For example, if a refresh resets page to 1 while
        // page 3 is loading, the page-3 reply still appends.
        final int requestedPage = page;
        ApiClient.getInstance().getWalletList(new ApiCallback<WalletListResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(WalletListResponse response) {
                // unbind in onDestroyView sets recyclerView to null, so a response that arrives
                // after the view is gone is dropped here.
                if (recyclerView == null) {
                    return;
                }
                // set to list
                if (requestedPage == 1) {
                    items.clear();
                    // A null item list on page 1 becomes an empty list, so the adapter is always
                    // given a non-null list after a refresh.
                    items = response.getItems() != null ? response.getItems() : new ArrayList<WalletListResponse.WalletItem>();
                } else {
                    items.addAll(response.getItems());
                }
                // The adapter and click listener are created only once, on the first successful
                // response; a re-created view is given them in onCreateView. Later responses
                // only hand over data.
                if (adapter == null) {
                    adapter = new WalletPageAdapter(getActivity(), items, new WalletPageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // items is read at click time, so the position indexes whatever list
                            // the field holds when the tap happens.
                            FragmentNavigator.showFragment((Activity) getActivity(), BusinessWalletDetailFragment.newInstance(items.get(position)));
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // If a later page holds no items, or none at all, setData is skipped and the
                    // adapter keeps what it had.
                    if (requestedPage == 1 || (response.getItems() != null && response.getItems().size() > 0)) {
                        adapter.setData(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.b(false);
                    }
                }
            }
        }, page, getMainActivity().getBusinessId(), filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
