/*
 * Shows a tab strip over a paging view for one order. The order id travels from newInstance
 * through the fragment arguments into onCreateView, which binds the views with ButterKnife and
 * hands the id to a BackTicketsPagerAdapter built on the child fragment manager. The tabs are
 * linked to the pager so that tabs and pages move together, and the bindings made in onCreateView
 * are released in onDestroyView.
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
import com.evrarix.ui.main.features.business.adapter.BackTicketsPagerAdapter;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BackTicketsDealListFragment extends BaseFragment {

    static String TAG = "MoreMyTicketsPagerFragment";

    Unbinder unbinder;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    BackTicketsPagerAdapter adapter;

    String orderId;

    /**
     * The id is kept in the arguments bundle under "order_id", which onCreateView reads back; a
     * null id is stored and handed to the adapter as is.
     */
    public static BackTicketsDealListFragment newInstance(String orderId) {
        BackTicketsDealListFragment fragment = new BackTicketsDealListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_tickets_list, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        orderId = getArguments().getString("order_id");

        setupViewPager();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void setupViewPager() {
        // Linking is done before the adapter is set; the true argument makes the tabs rebuild when
        // the pager's adapter or its data changes later.
        tabLayout.setupWithViewPager(customViewPager, true);
        adapter = new BackTicketsPagerAdapter(getBaseActivity(), getChildFragmentManager(), orderId);
        customViewPager.setAdapter(adapter);
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean shouldShowTopBar() {
        return false;
    }
}
