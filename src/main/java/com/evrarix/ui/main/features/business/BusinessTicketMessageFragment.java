/*
 * Hosts a tab strip over a pager whose pages come from TicketMessagePagerAdapter, which is built
 * for one activities id. newInstance packs a starting page index and the id into the arguments.
 * onCreateView reads them back, and setupViewPager then opens the pager at that page.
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
import com.evrarix.ui.main.features.business.adapter.TicketMessagePagerAdapter;
import com.evrarix.view.CustomViewPager;

public class BusinessTicketMessageFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    TicketMessagePagerAdapter pagerAdapter;

    String activitiesId;
    int toTag;

    /**
     * The argument keys here must match those read in onCreateView.
     */
    public static BusinessTicketMessageFragment newInstance(int toTag, String id) {
        BusinessTicketMessageFragment fragment = new BusinessTicketMessageFragment();
        Bundle args = new Bundle();
        args.putString("activities_id", id);
        args.putInt("toTag", toTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mProgressView = inflater.inflate(R.layout.frag_business_ticket_message, container, false);
        unbinder = ButterKnife.bind(this, mProgressView);
        activitiesId = getArguments().getString("activities_id");
        toTag = getArguments().getInt("toTag");
        setupViewPager();
        return mProgressView;
    }

    private void setupViewPager() {
        // With autoRefresh true the tab layout rebuilds its tabs when the pager's adapter changes,
        // so linking before setAdapter still produces tabs.
        tabLayout.setupWithViewPager(customViewPager, true);
        pagerAdapter = new TicketMessagePagerAdapter(getBaseActivity(), getChildFragmentManager(), activitiesId);
        customViewPager.setAdapter(pagerAdapter);
        // This listener only calls the default implementation and adds no behaviour.
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // toTag is a zero-based page index; ViewPager clamps values outside the adapter's range.
        customViewPager.setCurrentItem(toTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
