/*
 * Shows a top bar above a tab strip that is linked to a pager, whose pages come from a
 * TabPagerAdapter built from the host activity, the child fragment manager and the string given to
 * newInstance. newInstance stores that string in the arguments. onCreateView inflates the layout,
 * binds the views through ButterKnife and then calls initViews, which reads the string back and
 * wires the adapter into the pager. The binding is released in onDestroyView.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.TabPagerAdapter;
import com.evrarix.ui.main.features.business.model.BusinessTypeList;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;

public class BusinessWalletListFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    TabPagerAdapter adapter;
    List<BusinessTypeList> tabs = new ArrayList<>();

    /**
     * The value is stored under "ticket_id", and initViews reads it back with the same key, so the
     * two keys must stay equal.
     */
    public static Fragment newInstance(String ticketId) {
        BusinessWalletListFragment fragment = new BusinessWalletListFragment();
        Bundle values = new Bundle();
        values.putString("ticket_id", ticketId);
        fragment.setArguments(values);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_wallet_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initViews must run after bind, since it uses the bound tabLayout and customViewPager,
        // which are null before binding.
        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so no view may be touched after this point; a second
        // unbind throws.
        unbinder.unbind();
    }

    private void initViews() {
        // The second argument asks the tab layout to refresh its tabs when the pager adapter's
        // content changes.
        tabLayout.setupWithViewPager(customViewPager, true);
        // Missing arguments or a missing key both fall back to an empty string, so the adapter
        // never receives null from here.
        String ticketId = getArguments() != null ? getArguments().getString("ticket_id", "") : "";
        adapter = new TabPagerAdapter(getBaseActivity(), getChildFragmentManager(), ticketId);
        customViewPager.setAdapter(adapter);
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
