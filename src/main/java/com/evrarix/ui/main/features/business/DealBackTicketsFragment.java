/*
 * Hosts a tabbed pager of ticket lists for one activity, identified by the id passed to
 * newInstance. The id travels through the fragment arguments under activities_id, is read back in
 * onCreateView and is handed to the pager adapter. When a PastCountEvent arrives on the main
 * thread, its count is pushed into the adapter and the adapter is refreshed so the tabs can show
 * it.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.model.event.PastCountEvent;
import com.evrarix.ui.main.features.business.adapter.MyTicketsPagerAdapter;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主办查询票务
 */
public class DealBackTicketsFragment extends BaseFragment {

    static String TAG = "MoreMyTicketsPagerFragment";
    Unbinder unbinder;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    String activitiesId;

    MyTicketsPagerAdapter pagerAdapter;


    public static DealBackTicketsFragment newInstance(String activitiesId) {
        DealBackTicketsFragment fragment = new DealBackTicketsFragment();
        Bundle args = new Bundle();
        args.putString("activities_id",activitiesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_deal_back_tickets, container, false);
        // Binding must happen before setupViewPager, which uses the bound tab layout and pager.
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activitiesId = getArguments().getString("activities_id");
        setupViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {
        // Passing true lets the tab layout watch the pager's adapter. Tabs are built once the
        // adapter is set below and rebuilt on each notifyDataSetChanged.
        tabLayout.setupWithViewPager(customViewPager,true);
        pagerAdapter = new MyTicketsPagerAdapter(getHostActivity(), getChildFragmentManager(),activitiesId);
        customViewPager.setAdapter(pagerAdapter);

        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(PastCountEvent evt) {
        // Setting the count alone redraws nothing; the notify call on the next line triggers the
        // refresh of pages and tabs.
        pagerAdapter.setPastCount(evt.getCount());
        pagerAdapter.notifyDataSetChanged();
    }

}
