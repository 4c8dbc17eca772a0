/*
 * Shows the wallet list as tabs over a custom pager whose pages come from a WalletListPagerAdapter
 * built with an empty string argument. newInstance stores a ticket id in the arguments,
 * onCreateView binds the views and sets up the pager, and onDestroyView releases the bindings.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.WalletListPagerAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;

public class BusinessWalletListFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;

    WalletListPagerAdapter pagerAdapter;
    Unbinder unbinder;
    List<BusinessEventListBean> events = new ArrayList<>();

    public static Fragment newInstance(String ticket_id) {
        BusinessWalletListFragment fragment =new BusinessWalletListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticket_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_wallet_list, container, false);
        // Binding must come first, since setupViewPager uses tabLayout and customViewPager.
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager(){
        // autoRefresh true keeps the tabs in step with the adapter set just below and with any
        // later adapter change.
        tabLayout.setupWithViewPager(customViewPager,true);
        // The child fragment manager makes the pager's page fragments children of this fragment
        // rather than of the host activity.
        pagerAdapter = new WalletListPagerAdapter(getHostActivity(), getChildFragmentManager(),"");
        customViewPager.setAdapter(pagerAdapter);

        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

    }

}
