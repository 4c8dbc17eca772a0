/*
 * Hosts the ticket list tabs in a TabLayout driven by a CustomViewPager whose TicketPagerAdapter
 * gets the optional order id. Both count handlers pass the number posted by the list fragments to
 * the adapter and notify it, which refreshes the tabs. The top bar gets a title, and its right
 * text is cleared when an order id is present.
 */
package com.ixrivel.ui.main.features.more.ticket;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.MoreMyTicketsUpdatePastCountEvent;
import com.ixrivel.model.event.MoreMyTicketsUpdateUpcomingCountEvent;
import com.ixrivel.ui.main.adapter.TicketPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMyTicketsPagerFragment extends BaseFragment {
    Unbinder unbinder;
    TicketPagerAdapter pagerAdapter;
    /**
     * Read from the "order_id" argument; it may be empty, and it is passed on to the pager
     * adapter.
     */
    String orderId;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    public static MoreMyTicketsPagerFragment newInstance(String orderId) {
        MoreMyTicketsPagerFragment fragment = new MoreMyTicketsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View moreTransactionView = inflater.inflate(R.layout.view_general_tab_pager, container, false);
        unbinder = ButterKnife.bind(this, moreTransactionView);

        orderId = getArguments().getString("order_id");

        // Clears the top bar's right text only when an order id is present.
        if (!TextUtils.isEmpty(orderId)) {
            topBarView.setRightText("");
        }
        setupViews();
        return moreTransactionView;
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        topBarView.setTitle(getString(R.string.more_my_tickets_title));


        topBarView.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                TextUtils.isEmpty(orderId);
            }
        });


        // With autoRefresh set to true, the TabLayout repopulates its tabs whenever the adapter
        // reports a change, which is how the count handlers below update the tab titles.
        tabLayout.setupWithViewPager(customViewPager, true);

        // The child fragment manager makes each page a child of this fragment.
        pagerAdapter = new TicketPagerAdapter(getHostActivity(), getChildFragmentManager(), orderId);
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
        // The count comes from MoreMyTicketsFragment's posted event; notifyDataSetChanged makes
        // the tabs re-read their titles.
        pagerAdapter.setUpcomingCount(event.getUpcomingEventCount());
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(MoreMyTicketsUpdatePastCountEvent event) {
        // The same path as the upcoming count, but for the past tab's count.
        pagerAdapter.setPastCount(event.getPastEventCount());
        pagerAdapter.notifyDataSetChanged();
    }
}
