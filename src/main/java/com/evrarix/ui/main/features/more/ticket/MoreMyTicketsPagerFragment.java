/*
 * Hosts the My Tickets screen: a top bar over tabs and a pager whose pages come from
 * TicketsPagerAdapter, which is built with the optional order id. When an order id is given, the
 * top bar's right text is blanked and its click no longer opens the order list. Count events from
 * the bus store the upcoming and past counts in the adapter and notify it, which rebuilds the
 * tabs.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.event.PastCountEvent;
import com.evrarix.model.event.UpcomingTicketsCountEvent;
import com.evrarix.ui.main.adapter.TicketsPagerAdapter;
import com.evrarix.ui.main.features.business.BusinessOrderFragment;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMyTicketsPagerFragment extends BaseFragment {

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    TicketsPagerAdapter adapter;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    String orderId;

    Unbinder unbinder;

    public static MoreMyTicketsPagerFragment newInstance(String orderId) {
        MoreMyTicketsPagerFragment fragment = new MoreMyTicketsPagerFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_general_tab_pager, container, false);
        unbinder = ButterKnife.bind(this, v);
        orderId = getArguments().getString("order_id");
        // With an order id, the right-hand text is cleared; the click handler below also ignores
        // taps in that case.
        if (!TextUtils.isEmpty(orderId)) {
            topBarView.setRightText("");
        }
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        topBarView.setTitle(getString(R.string.more_my_tickets_title));
        // Every button type gets the same handling, since btnType is not checked.
        topBarView.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int btnType, View v) {
                // The order list is only reachable when not opened for a specific order.
                if (TextUtils.isEmpty(orderId)) {
                    FragmentNavigator.open(getHostActivity().getCurrentFragment(), BusinessOrderFragment.newInstance());
                }
            }
        });
        // With autoRefresh set to true, the tabs repopulate whenever the adapter reports a data
        // change, as the count handlers below do.
        tabLayout.setupWithViewPager(customViewPager, true);
        // The adapter is attached after setupWithViewPager; the tab layout picks it up when
        // setAdapter changes the pager's adapter.
        adapter = new TicketsPagerAdapter(getHostContext(), getChildFragmentManager(), orderId);
        customViewPager.setAdapter(adapter);
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsUpcomingCount(UpcomingTicketsCountEvent event) {
        // Stores the count and notifies the adapter; the tabs are then refreshed through the
        // autoRefresh link set up in setupViews.
        adapter.setUpcomingCount(event.getCount());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(PastCountEvent event) {
        adapter.setPastCount(event.getCount());
        adapter.notifyDataSetChanged();
    }
}
