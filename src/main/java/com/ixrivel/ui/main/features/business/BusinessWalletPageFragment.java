/*
 * Shows one filtered, paged list of wallet balance entries for the current business, with
 * pull-to-refresh and load-more. onCreateView binds the views, reads the filter, asks for page 1
 * and installs the two listeners. Refresh resets page to 1 and load-more raises it, and both go
 * through loadBalanceInfo, which sends the page, the business id and the filter. The response
 * callback replaces or extends the shared balanceList and creates the adapter on its first
 * success. Once the adapter exists, an empty later page turns load-more off. onDestroyView unbinds
 * and resets the adapter and page so a recreated view starts again.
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
import com.ixrivel.ui.main.features.business.adapter.BusinessWalletAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessWalletDetailBean;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessWalletPageFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls recyclerView and
     * refreshLayout.
     */
    Unbinder unbinder;

    /**
     * Passed unchanged as the last argument of getBalanceInfo on every request.
     */
    String filter;

    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BusinessWalletAdapter adapter;

    /**
     * Shared by the response callback, the adapter and item clicks. A page-1 response replaces
     * this reference with the response's own list, so the adapter must be handed the new reference
     * through setData.
     */
    List<BusinessWalletDetailBean.BalanceListBean> balanceList = new ArrayList<>();

    /**
     * One-based number of the page the next request asks for.
     */
    int page = 1;

    public static Fragment newInstance(String filter) {
        final BusinessWalletPageFragment fragment = new BusinessWalletPageFragment();
        final Bundle args = new Bundle();
        // Stored under the same key that onCreateView reads back.
        args.putString("filter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is only filled when the fragment was built through newInstance.
        filter = getArguments().getString("filter");
        // The request is asynchronous, so the listeners below are in place before any response
        // arrives.
        loadBalanceInfo();
        initRefreshListeners();
        return view;
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Back to page 1 so the response replaces the list. Load-more is turned on again
                // because an earlier empty page may have turned it off.
                page = 1;
                refreshlayout.setEnableLoadMore(true);
                loadBalanceInfo();
                // Ends the refresh animation after 500 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Raised before the request: after page 1, the first load-more asks for page 2.
                page++;
                loadBalanceInfo();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void loadBalanceInfo() {
            // Fixed at call time, so the callback handles the page it asked for even if a refresh
            // resets page before the response comes back.
            final int requestedPage = page;
            APIManager.getInstance().getBalanceInfo(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                final BusinessWalletDetailBean bean = (BusinessWalletDetailBean) data;
                showBalance(bean);
            }

            private void showBalance(BusinessWalletDetailBean bean) {
                // The view was destroyed before the response arrived, and unbinding nulled
                // recyclerView.
                if (recyclerView == null) {
                    return;
                }
                // The page is the one requested. Page 1 swaps in the response list itself; later
                // pages append to the list already held.
                if (requestedPage == 1) {
                    // Empties the list the adapter holds now, before the reference moves to the
                    // response list, or to a new empty list when the response has none.
                    balanceList.clear();
                    balanceList = bean.getBalance_list() != null ? bean.getBalance_list() : new ArrayList<BusinessWalletDetailBean.BalanceListBean>();
                } else {
                    balanceList.addAll(bean.getBalance_list());
                }
                // The adapter and layout manager are created on the first successful response of
                // each view.
                if (adapter == null) {
                    // Clicks look up balanceList when they happen, so they follow later
                    // replacements of the list.
                    adapter = new BusinessWalletAdapter(getActivity(), balanceList, new BusinessWalletAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            FragmentNavigator.navigateTo(getActivity(), BusinessWalletDetailFragment.newInstance( balanceList.get(position)));
                        }
                    });
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    // A missing or empty list on page 2 or later means no more pages. For example,
                    // if page 3 returns [], load-more is turned off and the shown list stays
                    // unchanged.
                    if (requestedPage != 1 && (bean.getBalance_list() == null || bean.getBalance_list().size() <= 0)) {
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    // Needed because a page-1 response may have replaced the balanceList
                    // reference.
                    adapter.setData(balanceList);
                    adapter.notifyDataSetChanged();
                }
            }
        }, requestedPage, getBusinessNavigator().getBusinessId(), filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // the next view gets its own adapter, from the first page
        adapter = null;
        page = 1;
    }
}
