/*
 * Hosts the ticket history tabs. It inflates a top bar, a tab layout and a view pager, sets the
 * title, links the tabs to the pager and gives the pager a TicketHistoryPagerAdapter built on the
 * child fragment manager. The views are bound in onCreateView and released in onDestroyView.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.adapter.TicketHistoryPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

/**
 * Tabbed pager fragment for the ticket history.
 */
public class MoreMyTicketsHistoryPagerFragment extends BaseFragment {

    static String TAG = MoreMyTicketsHistoryPagerFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    TicketHistoryPagerAdapter pagerAdapter;

    public MoreMyTicketsHistoryPagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_general_tab_pager, container, false);

        unbinder = ButterKnife.bind(this, root);
        setupViews();

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public boolean isOverlayEnabled() {
        return false;
    }


    private void setupViews() {
        topBarView.setTitle(getString(R.string.ticket_history_title));

        // With autoRefresh set to true, the tab layout rebuilds its tabs whenever the pager's
        // adapter changes, so tabs still appear even though the adapter is set after this call.
        tabLayout.setupWithViewPager(customViewPager,
                true);
        pagerAdapter = new TicketHistoryPagerAdapter(
                getFragmentContext(),
                getChildFragmentManager());
        customViewPager.setAdapter(pagerAdapter);

    }


}
