/*
 * Shows an amount with a currency symbol, plus a paged list of accounts fetched from
 * APIManager.noIncomeInfo, with pull-to-refresh and load-more from a SmartRefreshLayout. The
 * currency and amount in the header are the ones stored by newInstance, while the list comes from
 * the network. Both gestures change the shared page counter and then call loadNoIncomeInfo, whose
 * callback replaces accountList for page 1 and appends to it for later pages. The first response
 * after each onCreateView builds the adapter, and later responses update it. onDestroyView drops
 * the adapter and unbinds the views, so responses that arrive after that are ignored.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.NoIncomeAccountAdapter;
import com.ixrivel.ui.main.features.business.bean.NoIncomeBean;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.List;

public class BusinessForTheFragment extends BaseFragment {
    Unbinder binder;

    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    @BindView(R.id.tv_wallet_detail_list)
    SourceSansTextView tv_wallet_detail_list;
    @BindView(R.id.tv_noincome)
    SourceSansTextView tv_noincome;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built by the first response of each view and reused after that. It is set to null in
     * onDestroyView so that a recreated view gets a new adapter bound to its own RecyclerView.
     */
    NoIncomeAccountAdapter adapter;
    /**
     * Rows backing the adapter. A page-1 response replaces this reference with the response's own
     * list, and later pages append to it.
     */
    List<NoIncomeBean.ActivityAccountListBean> accountList = new ArrayList<>();
    private String currency;
    private String noIncome;

    /**
     * The page the next request asks for. It starts at 1, refresh sets it back to 1, and load-more
     * increments it.
     */
    int page = 1;

    /**
     * onCreateView reads the arguments back under these same keys, so the fragment must be created
     * through this method.
     */
    public static Fragment newInstance(String currency,String noIncome) {
        BusinessForTheFragment fragment = new BusinessForTheFragment();
        Bundle args =new Bundle();
        args.putString("currency",currency);
        args.putString("noIncome",noIncome);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_for_the_business, container, false);
        binder = ButterKnife.bind(this, view);
        currency = getArguments().getString("currency");
        noIncome = getArguments().getString("noIncome");
        // A null amount shows as the currency symbol followed by 0.0.
        tv_noincome.setText(CurrencyUtil.getCurrencySymbol(currency)+(noIncome==null?"0.0":noIncome));
        // The page-1 load starts before the refresh listeners are attached, and its response
        // builds the adapter.
        loadNoIncomeInfo();

        setupRefreshLayout();
        ll_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_wallet_detail_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentNavigator.openFragment(getActivity(), BusinessWalletListFragment.newInstance(""));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
        return view;
    }

    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load-more back on, because an empty later
                // page turns it off in the response handler.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                loadNoIncomeInfo();
                // The spinner closes after a 500 ms delay, without waiting for the request to
                // return.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request so that it asks for the next page. For example,
                // after page 1 a load-more requests page 2.
                page++;
                loadNoIncomeInfo();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        binder.unbind();
    }

    private void loadNoIncomeInfo() {
        // Captured now because page can change before the response arrives. For example, a refresh
        // followed quickly by a load-more sets page to 2, but the page-1 response must still
        // replace the list rather than append to it.
        final int requestPage = page;
        APIManager.getInstance().noIncomeInfo(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                handleNoIncome((NoIncomeBean) data);
            }

            public void handleNoIncome(NoIncomeBean noIncome){
                // The binding sets rev_type to null on unbind, so a response that lands after
                // onDestroyView is dropped here.
                if (rev_type == null) {
                    return;
                }
                if (requestPage==1){
                    accountList.clear();
                    // The field now points at the response's own list, or at a new empty one. The
                    // click listener below reads whichever list the field holds at the moment of
                    // the click.
                    accountList=noIncome.getActivity_account_list()!=null?noIncome.getActivity_account_list():new ArrayList<NoIncomeBean.ActivityAccountListBean>();
                }else if (noIncome.getActivity_account_list()!=null){
                    accountList.addAll(noIncome.getActivity_account_list());
                }
                // Only the first response per view sets the layout manager and the adapter. Later
                // responses go through setAccounts instead.
                if (adapter == null) {
                    adapter = new NoIncomeAccountAdapter(getActivity(), accountList, new NoIncomeAccountAdapter.OnAccountClickListener() {
                        @Override
                        public void onAccountClick(int position) {
                            FragmentNavigator.openFragment(getActivity(), NoIncomeMessageFragment.newInstance(accountList.get(position),null));
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                } else {
                    // A later page with a null or empty account list leaves the adapter's data
                    // untouched.
                    if (requestPage==1||(noIncome.getActivity_account_list()!=null&&noIncome.getActivity_account_list().size()>0)){
                        adapter.setAccounts(accountList);
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty or null later page is taken as the end of the data, so
                        // load-more stays off until the next refresh.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

        }, getAccount().getToken(), requestPage);
    }
}
