/*
 * Hosts a business user's event list: a top bar, a tab strip and a pager whose pages come from
 * BusinessEventPagerAdapter. onCreateView binds the views, then wires up the tabs, the pager and
 * the top bar. A top-bar click goes through CameraPermissionHelper, and the permission result is
 * passed back to that helper. openQrScanner starts the QR scan screen for the user's business.
 * Each time the fragment is shown again, every child BusinessEventPageFragment is told to reload.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.BusinessEventPagerAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventListFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    BusinessEventPagerAdapter pagerAdapter;

    List<BusinessEventListBean> events = new ArrayList<>();

    public static Fragment newInstance() {
        return new BusinessEventListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_list_business, container, false);
        // setupTabs uses the fields bound here, so binding must come before it.
        unbinder = ButterKnife.bind(this, rootView);

        setupTabs();

        return rootView;
    }

    private void setupTabs() {
        // Linking the tabs before the adapter exists works because autoRefresh is true. TabLayout
        // listens for the adapter being set and builds the tabs from its page titles at that
        // point.
        tabLayout.setupWithViewPager(customViewPager, true);
        // Uses the child fragment manager, so the pages become this fragment's children.
        // onHiddenChanged reads them back from that same manager.
        pagerAdapter = new BusinessEventPagerAdapter(getBaseActivity(), getChildFragmentManager(), "");
        customViewPager.setAdapter(pagerAdapter);

        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Every top-bar item, whatever ix is, leads to the camera permission request.
        topBarView.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int ix, View v) {
                CameraPermissionHelper.requestPermission(BusinessEventListFragment.this);
            }
        });
    }

    public void openQrScanner(){
        // Passes the logged-in user's business id under the extra key business_id. The fragment
        // must be attached, because getActivity() is used twice.
        Intent i = new Intent(getActivity(), QrCodeScanActivity.class);
        i.putExtra("business_id", getUserInfo().getBusinessId());
        getActivity().startActivity(i);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // The helper gets the request code and the results to decide what to do. The permissions
        // array is not passed on.
        CameraPermissionHelper.onPermissionResult(this, requestCode, results);
    }

    @Override
    public boolean isTopBarEnabled() {
        return true;
    }

    /** Shown again (its tab picked, or a screen above it closed): its pages list the server's events anew. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded limits the child-manager lookup to times when the fragment is attached. The
        // instanceof check also skips other child types and null entries.
        if (!hidden && isAdded()) {
            for (Fragment page : getChildFragmentManager().getFragments()) {
                if (page instanceof BusinessEventPageFragment) ((BusinessEventPageFragment) page).reload();
            }
        }
    }

    private boolean initialized = false;

    public void markInitialized() {
        initialized = true;
    }



}
