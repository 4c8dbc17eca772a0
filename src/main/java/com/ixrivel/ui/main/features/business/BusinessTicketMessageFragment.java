/*
 * Shows a tabbed pager of ticket message pages for one activity, opening on a chosen tab.
 * newInstance stores the activity id and start position in the arguments; onCreateView inflates
 * the layout, binds views, reads those arguments back and then builds the pager; onDestroyView
 * releases the bindings.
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
import com.ixrivel.ui.main.features.business.adapter.TicketMessagePagerAdapter;
import com.ixrivel.view.CustomViewPager;

public class BusinessTicketMessageFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    TicketMessagePagerAdapter pagerAdapter;
    String activityId;
    int tagPosition;

    /**
     * The keys written here, activities_id and toTag, must match the ones read in onCreateView;
     * position is the tab index the pager opens on.
     */
    public static BusinessTicketMessageFragment newInstance(int position, String activity_id) {
        BusinessTicketMessageFragment f = new BusinessTicketMessageFragment();
        Bundle bdl = new Bundle();
        bdl.putString("activities_id", activity_id);
        bdl.putInt("toTag", position);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_ticket_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before setupViewPager because the adapter needs activityId and the
        // pager needs tagPosition; this relies on the arguments set by newInstance.
        activityId = this.getArguments().getString("activities_id");
        tagPosition = this.getArguments().getInt("toTag");
        setupViewPager();
        return view;
    }

    private void setupViewPager(){
        // With autoRefresh true the tab layout listens for the pager's adapter being set or
        // changed, so linking it before setAdapter still produces the tabs.
        tabLayout.setupWithViewPager(customViewPager,true);
        pagerAdapter = new TicketMessagePagerAdapter(getHostActivity(), getChildFragmentManager(),activityId);
        customViewPager.setAdapter(pagerAdapter);

        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Runs after setAdapter, since the pager cannot select a page before it has an adapter.
        customViewPager.setCurrentItem(tagPosition);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
