/*
 * Hosts a tabbed pager of orders for one order id, using its own top bar in place of the base
 * fragment's. The order id from newInstance goes to OrderPagerAdapter. Two EventBus handlers push
 * the upcoming and past counts into the adapter and notify it, so the TabLayout rebuilds its tabs
 * from the updated adapter.
 */
package com.ixrivel.ui.main.features.more.ticket;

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
import com.ixrivel.model.event.MoreMyTicketsUpdatePastCountEvent;
import com.ixrivel.model.event.MoreMyTicketsUpdateUpcomingCountEvent;
import com.ixrivel.ui.main.adapter.OrderPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMyOrderPagerFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    OrderPagerAdapter pagerAdapter;
    String orderId;

    @Override
    public boolean isTopBarEnabled() {
        return false;
    }

    /**
     * The id is stored as the order_id argument, so it survives recreation and is read back in
     * onCreateView.
     */
    public static MoreMyOrderPagerFragment newInstance(String orderId) {
        MoreMyOrderPagerFragment fragment = new MoreMyOrderPagerFragment();
        Bundle b = new Bundle();
        b.putString("order_id", orderId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_general_tab_pager, container, false);
        unbinder = ButterKnife.bind(this, view);

        orderId = getArguments().getString("order_id");

        // An empty right text leaves the top bar with no right-side label.
        topBarView.setRightText("");
        setupPager();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void setupPager() {
        topBarView.setTitle(getString(R.string.business_my_order));

        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(customViewPager, true);

        pagerAdapter = new OrderPagerAdapter(getHostActivity(), getChildFragmentManager(), orderId);
        customViewPager.setAdapter(pagerAdapter);

        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsUpcomingCount(MoreMyTicketsUpdateUpcomingCountEvent event) {
        // Both count handlers run on the main thread and need pagerAdapter, which exists only
        // after onCreateView has run.
        pagerAdapter.setUpcomingCount(event.getUpcomingEventCount());
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(MoreMyTicketsUpdatePastCountEvent event) {
        pagerAdapter.setPastCount(event.getPastEventCount());
        pagerAdapter.notifyDataSetChanged();
    }
}
