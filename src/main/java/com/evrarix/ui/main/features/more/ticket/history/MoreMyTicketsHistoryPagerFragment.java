/*
 * Hosts a titled top bar over a tab strip and a pager of child history pages. onCreateView binds
 * the views and runs setupViews, which sets the title, links the tab strip to the pager and
 * installs a TabPagerAdapter built on the child fragment manager.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.adapter.TabPagerAdapter;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.TopBarView;

public class MoreMyTicketsHistoryPagerFragment extends BaseFragment {

    static String logTag = "MoreMyTicketsHistoryPagerFragment";

    Unbinder unbinder;

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_general_tab_pager, container, false);

        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void setupViews(){

        topBarView.setTitle(getString(R.string.ticket_history_title));

        // The second argument makes the tab strip refresh its tabs when the pager's adapter
        // changes, so the tabs follow the adapter set below even though linking happens first.
        tabLayout.setupWithViewPager(customViewPager, true);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new TabPagerAdapter(getBaseContext(), getChildFragmentManager());

        customViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean isTopBarHidden() {
        return false;
    }
}
