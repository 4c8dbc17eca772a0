/*
 * Shows the user's income list together with the figure passed in as noIncome, loading pages
 * through ApiClient.getIncomeList. newInstance stores currency and noIncome, which onCreateView
 * formats into tv_noincome before it starts the first load and registers the refresh-layout
 * listeners. page is shared by those listeners and loadIncome: the first listener resets it to 1
 * and the second advances it. Each request captures its page, so the response knows whether to
 * replace the list or append to it. Tapping a row opens NoIncomeMessageFragment for that item, and
 * the wallet-detail text opens BusinessWalletListFragment.
 */
package com.evrarix.ui.main.features.business;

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
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.business.adapter.IncomeAdapter;
import com.evrarix.ui.main.features.business.bean.AccountListData;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class BusinessForTheFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    @BindView(R.id.tv_wallet_detail_list)
    CustomTextView tv_wallet_detail_list;
    @BindView(R.id.tv_noincome)
    CustomTextView tv_noincome;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<AccountListData.AccountItem> incomeItems=new ArrayList<>();
    IncomeAdapter adapter;
    private String currency;
    private String noIncome;
    /**
     * The page the next loadIncome call requests, starting at 1.
     */
    int page=1;

    public static Fragment newInstance(String currency,String noIncome) {
        Fragment fragment = new BusinessForTheFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currency",currency);
        bundle.putString("noIncome",noIncome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_for_the_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        currency=getArguments().getString("currency");
        noIncome=getArguments().getString("noIncome");
        // A null noIncome is shown as "0.0", so the text becomes the currency's symbol followed by
        // "0.0".
        tv_noincome.setText(PriceFormatter.getSymbol(currency)+(noIncome!=null?noIncome:"0.0"));
        loadIncome();
        setupRefresh();
        ll_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_wallet_detail_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigate(getActivity(), BusinessWalletListFragment.newInstance(""));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter makes loadIncome build a new one for the next view instead of
        // updating one tied to the destroyed list.
        adapter = null;
        unbinder.unbind();
    }

    private void setupRefresh() {
        // Resets to page 1 and reloads from the start.
        refreshLayout.a(new d_2() {
            @Override
            public void a_(@NonNull i refreshLayout) {
                page=1;
                refreshLayout.f(true);
                loadIncome();
                refreshLayout.e(500);
            }
        });
        // Advances page and requests the next page, for example page 2 after the first load.
        refreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull i refreshLayout) {
                page++;
                loadIncome();
                refreshLayout.d(500);
            }
        });
    }

    private void loadIncome() {
        // The page is captured now because page can change before the response arrives. A page 3
        // request answered after a reset is still treated as page 3 and appended.
        final int requestPage=page;
        ApiClient.getInstance().getIncomeList(new ApiCallback<AccountListData>(getBaseActivity()) {
            @Override
            public void onSuccess(AccountListData data) {
                // The view is gone, so the response is dropped.
                if (getView() == null) {
                    return;
                }
                // Page 1 replaces the list with the server's list, or with an empty list when it
                // is null.
                if (requestPage == 1) {
                    incomeItems.clear();
                    incomeItems = data.getAccounts() != null ? data.getAccounts() : new ArrayList<AccountListData.AccountItem>();
                } else if (data.getAccounts() != null) {
                    incomeItems.addAll(data.getAccounts());
                }
                // The first response creates the adapter. The click listener reads the incomeItems
                // field at tap time, so it follows later replacements.
                if (adapter == null) {
                    adapter = new IncomeAdapter(getActivity(), incomeItems, new IncomeAdapter.IncomeItemListener() {
                        @Override
                        public void onIncomeItemClick(int position) {
                            FragmentNavigator.navigate(getActivity(), NoIncomeMessageFragment.newInstance(incomeItems.get(position),null));
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                } else {
                    // The adapter is given incomeItems again because page 1 may have replaced the
                    // list object. A later page that is empty or null only calls b(false) on the
                    // layout and leaves page advanced.
                    if (requestPage == 1 || (data.getAccounts() != null && data.getAccounts().size() > 0)) {
                        adapter.setData(incomeItems);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.b(false);
                    }
                }
            }
        },getUserInfo().getUserId(),requestPage);
    }
}
