/*
 * Hosts a tab strip over a view pager whose pages come from TicketsPagerAdapter, scoped to one
 * activity id. newInstance stores the id in the arguments, and onCreateView reads it before
 * initViewPager so that the adapter is built with it. A main-thread event handler pushes a new
 * past-event count into the adapter and asks it to redraw. The handler relies on the adapter
 * already existing.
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
import com.ixrivel.model.event.MoreMyTicketsUpdatePastCountEvent;
import com.ixrivel.ui.main.features.business.adapter.TicketsPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表ViewPager容器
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

    TicketsPagerAdapter adapter;
    String activitiesId;

    /**
     * Use this factory rather than the constructor; onCreateView reads "activities_id" from the
     * arguments and fails without them.
     */
    public static DealBackTicketsFragment newInstance(String activitiesId) {

        Bundle args = new Bundle();
        DealBackTicketsFragment fragment = new DealBackTicketsFragment();
        args.putString("activities_id", activitiesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_deal_back_tickets, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // getArguments returns null when the fragment was not created through newInstance, which
        // makes this line throw.
        activitiesId = getArguments().getString("activities_id");
        initViewPager();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViewPager() {
        // Passing true keeps the tabs in step with the adapter, so the notifyDataSetChanged call
        // in the event handler also rebuilds the tab titles.
        tabLayout.setupWithViewPager(customViewPager, true);
        adapter = new TicketsPagerAdapter(getHostActivity(), getChildFragmentManager(), activitiesId);
        customViewPager.setAdapter(adapter);
        // The listener only calls the default behaviour, so page changes have no extra effect
        // here.
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
    }

    /**
     * Delivered on the main thread; adapter is only assigned in onCreateView, so an event that
     * arrives before the view exists would hit a null adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMyTicketsPastCount(MoreMyTicketsUpdatePastCountEvent event){

        adapter.setPastEventCount(event.getPastEventCount());
        adapter.notifyDataSetChanged();
    }
}
