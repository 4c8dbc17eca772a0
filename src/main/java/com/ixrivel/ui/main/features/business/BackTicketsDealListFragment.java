/*
 * Hosts a tabbed pager of ticket lists for one order. onCreateView reads the order id from the
 * arguments set by newInstance and passes it to TicketTabPagerAdapter, together with the child
 * fragment manager so the pages are nested in this fragment. The TabLayout is linked to the pager
 * with autoRefresh set to true, so its tabs follow later changes to the adapter.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.TicketTabPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BackTicketsDealListFragment extends BaseFragment {


    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;

    TicketTabPagerAdapter pagerAdapter;

    String orderId;

    static String TAG = "MoreMyTicketsPagerFragment";

    Unbinder unbinder;

    public static BackTicketsDealListFragment newInstance(String orderId) {
        BackTicketsDealListFragment fragment = new BackTicketsDealListFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_tickets_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderId = getArguments().getString("order_id");
        initViewPager();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds without a null check, so this relies on onCreateView having run and set
        // unbinder.
        unbinder.unbind();
    }
    private void initViewPager() {
        tabLayout.setupWithViewPager(customViewPager, true);
        pagerAdapter = new TicketTabPagerAdapter(getBaseActivity(), getChildFragmentManager(), orderId);
        customViewPager.setAdapter(pagerAdapter);
        // The page-change listener only calls super and adds no behaviour of its own.
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
