/*
 * Shows two entries, and each one opens BusinessWebViewFragment with an address from BusinessUrls:
 * one for the account and one for member settings. Clicks arrive through the ButterKnife binding
 * created in onCreateView, which routes both views to onViewClicked. The binding is released in
 * onDestroyView.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.BusinessUrls;
import com.evrarix.helper.util.FragmentNavigator;

public class BusinessAccountFragment extends BaseFragment {
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new BusinessAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Answers true, where BackTicketsDealListFragment answers false.
     */
    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @OnClick
    public void onViewClicked(View view) {
        // Picks the page by the clicked view's id; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_business_account:
                FragmentNavigator.startFragment(getActivity(), BusinessWebViewFragment.newInstance(BusinessUrls.getAccountUrl()));

                break;
            case R.id.tv_business_member_setting:
                FragmentNavigator.startFragment(getActivity(), BusinessWebViewFragment.newInstance(BusinessUrls.getMemberSettingUrl()));

                break;
        }
    }
}
